package app.order;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Click handler shared by two screens. The constructor used fixes kind, and kind decides how
 * stateC is cast in invoke.
 */
public final class SubmitPaymentAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState inputText;
    public final Context context;
    // 0: sign-and-agree submit, 1: top-up payment
    public final int kind;
    public final MutableState stateA;
    public final MutableState agreedState;
    public final MutableState stateB;
    // kind 0: a state for TextSubmitter; kind 1: the Activity for PaymentCoroutine
    public final Object stateC;

    /**
     * Sign-and-agree variant. stateC must be a MutableState, because case 0 passes it to
     * TextSubmitter.
     */
    public SubmitPaymentAction(Context context, CoroutineScope scope, MutableState inputText, MutableState agreedState, MutableState stateA, MutableState stateB, MutableState stateC) {
        this.kind = 0;
        this.context = context;
        this.scope = scope;
        this.inputText = inputText;
        this.agreedState = agreedState;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
    }

    /**
     * Top-up variant. stateC is an Activity, matching the cast in the
     * default branch.
     */
    public SubmitPaymentAction(MutableState inputText, MutableState agreedState, MutableState stateA, MutableState stateB, Activity activity, Context context, CoroutineScope scope) {
        this.kind = 1;
        this.context = context;
        this.scope = scope;
        this.inputText = inputText;
        this.agreedState = agreedState;
        this.stateC = activity;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MutableState inputText = this.inputText;
                Context context = this.context;
                // Submission starts only when X1.h_2.h0 rejects the text and the box is ticked.
                // Both failures share one short toast. Because of &&, agreedState is read only
                // after the text check passes.
                if (!X1.h_2.h0((String) inputText.getValue()) && (Boolean) this.agreedState.getValue()) {
                    Y1.w_2.r(this.scope, null, 0, (Function2) (sc, c) -> TextSubmitterKt.submitText(context, this.stateA, inputText, this.stateB, (MutableState) this.stateC, (Continuation) c), 3);
                } else {
                    Toast.makeText(context, "请填签名并勾选条款", 0).show();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Text for which toDoubleOrNull returns null counts as 0.0, so it fails the minimum
                // below instead of throwing. For example, "0.5" and "abc" both show the toast,
                // while "1" starts payment.
                Double amount = StringsKt.toDoubleOrNull((String) this.inputText.getValue());
                double value = amount != null ? amount.doubleValue() : 0.0d;
                Context context = this.context;
                if (value < 1.0d) {
                    Toast.makeText(context, "充值金额不能少于 1 元", 0).show();
                } else {
                    MutableState stateA = this.stateA;
                    Y1.w_2.r(this.scope, null, 0, (Function2) (sc, c) -> PaymentCoroutineKt.paymentCoroutine(value, context, this.agreedState, (Activity) this.stateC, stateA, this.stateB, (Continuation) c), 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
