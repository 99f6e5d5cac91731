/*
 * When invoked, launches FeedbackSubmitTask in the stored scope with the index, the three states
 * and the context, and returns Unit.
 */
package app.order;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class SaveTask implements Function0 {
    public final CoroutineScope scope;
    public final int index;
    public final MutableState titleState;
    public final Context context;
    public final MutableState descState;
    public final MutableState priceState;

    public SaveTask(CoroutineScope coroutineScope, int i, MutableState mutableState, Context context, MutableState mutableState2, MutableState mutableState3) {
        this.scope = coroutineScope;
        this.index = i;
        this.titleState = mutableState;
        this.context = context;
        this.descState = mutableState2;
        this.priceState = mutableState3;
    }

    @Override // P1.a_2
    public final Object invoke() {
        // The holders themselves go to the task, not copies of their values; the argument order is
        // index, titleState, context, descState, priceState.
        Function2 feedbackSubmitTask = (s, c) -> FeedbackSubmitTaskKt.FeedbackSubmitTask(this.index, this.titleState, this.context, this.descState, this.priceState, (Continuation) c);
        Y1.w_2.r(this.scope, null, 0, feedbackSubmitTask, 3);
        return Unit.INSTANCE;
    }
}
