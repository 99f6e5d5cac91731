/*
 * Reads the text in stateF, turns it into a string through X1.h_2.w0, and launches a coroutine in
 * the stored scope that sends it along with the index, the context and the other states. Kind 0
 * runs submitReportCoroutine, but first shows a toast and launches nothing when X1.h_2.h0 returns
 * true for the text; kind 1 runs AddLinkTask without that check.
 */
package app.order;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class PostValidator implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState stateF;
    public final MutableState stateH;
    public final int index;
    public final Context context;
    public final MutableState stateG;
    public final MutableState stateI;

    /**
     * Both constructors take the same values and differ only in whether the context or the int
     * comes first; that order alone sets kind 0 here and kind 1 below.
     */
    public PostValidator(CoroutineScope coroutineScope, MutableState mutableState, Context context, int i, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.stateF = mutableState;
        this.context = context;
        this.index = i;
        this.stateG = mutableState2;
        this.stateH = mutableState3;
        this.stateI = mutableState4;
    }

    public PostValidator(CoroutineScope coroutineScope, MutableState mutableState, int i, Context context, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.kind = 1;
        this.scope = coroutineScope;
        this.stateF = mutableState;
        this.index = i;
        this.context = context;
        this.stateG = mutableState2;
        this.stateH = mutableState3;
        this.stateI = mutableState4;
    }

    @Override // P1.a_2
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // The text is read once at invoke time, so later edits to stateF do not change
                // what is sent; stateF itself is also passed on.
                String obj = X1.h_2.w0((String) this.stateF.getValue()).toString();
                boolean h0 = X1.h_2.h0(obj);
                Context context = this.context;
                if (h0) {
                    app.custom.DisputeScreens.showToast(context, "先写点内容");
                } else {
                    int i = this.index;
                    MutableState mutableState = this.stateF;
                    // Arguments go in the order index, text, context, stateG, stateF, stateH,
                    // stateI, the same order AddLinkTask gets in the other branch.
                    Function2 submitReportCoroutine = (s, c) -> SubmitReportCoroutineKt.submitReportCoroutine(i, obj, context, this.stateG, mutableState, this.stateH, this.stateI, (Continuation) c);
                    Y1.w_2.r(this.scope, null, 0, submitReportCoroutine, 3);
                }
                return unit;
            default:
                MutableState mutableState2 = this.stateF;
                String obj2 = X1.h_2.w0((String) mutableState2.getValue()).toString();
                int i2 = this.index;
                // No h0 check here, so text that kind 0 would stop with a toast is still sent.
                Function2 addLinkTask = (s, c) -> new AddLinkTask(i2, obj2, this.context, this.stateG, mutableState2, this.stateH, this.stateI).run((Continuation) c);
                Y1.w_2.r(this.scope, null, 0, addLinkTask, 3);
                return unit;
        }
    }
}
