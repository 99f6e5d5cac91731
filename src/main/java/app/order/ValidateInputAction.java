/*
 * Click handler that checks an input state and then starts a send, with two modes selected by
 * renderId. Mode 0 requires non-blank text and runs PasswordCodeSenderKt.PasswordCodeSender. Any
 * other mode requires an '@' and builds a SendEmailCodeCoroutine. A failed check shows a fixed
 * toast through AccountSettingsKt.showToast. A passed check hands the block and the captured scope
 * to Y1.w_2.r.
 */
package app.order;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import app.ui.AccountSettingsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ValidateInputAction implements Function0 {
    public final int renderId;
    public final CoroutineScope scope;
    public final MutableState emailState;
    public final Context context;
    public final MutableState sendingState;

    /**
     * The last argument is the mode. 0 selects the blank check and any other value selects the '@'
     * check.
     */
    public ValidateInputAction(CoroutineScope scope, MutableState emailState, Context context, MutableState sendingState, int n) {
        this.renderId = n;
        this.scope = scope;
        this.emailState = emailState;
        this.context = context;
        this.sendingState = sendingState;
    }

    @Override
    public final Object invoke() {
        switch (renderId) {
            case 0: {
                MutableState mutableState = this.emailState;
                // Whitespace-only text counts as blank, so it gets the toast instead of a send.
                if (StringsKt.isBlank((String)mutableState.getValue())) {
                    AccountSettingsKt.showToast(this.context, "\u5148\u586b\u5f53\u524d\u5bc6\u7801");
                } else {
                    // sendingState is passed before emailState here, the reverse of the
                    // constructor order.
                    Function2 continuation = (s, c) -> PasswordCodeSenderKt.PasswordCodeSender(this.sendingState, mutableState, this.context, (Continuation) c);
                    Y1.w_2.r(this.scope, null, 0, continuation, 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                MutableState mutableState = this.emailState;
                // Only the presence of '@' is tested. For example, "a@" passes and "a.b" shows the
                // fixed toast.
                if (!StringsKt.contains((String)mutableState.getValue(), "@", false)) {
                    AccountSettingsKt.showToast(this.context, "\u90ae\u7bb1\u683c\u5f0f\u4e0d\u5bf9");
                } else {
                    // The arguments follow the same order as the lambda in mode 0: sendingState,
                    // the input state, then the context.
                    SendEmailCodeCoroutine continuation = new SendEmailCodeCoroutine(this.sendingState, mutableState, this.context);
                    Y1.w_2.r(this.scope, null, 0, continuation, 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
