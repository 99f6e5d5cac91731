/*
 * Keeps the saved locals for DisputeScreensKt.loadDisputes between suspensions, including an int
 * index, three states and the resume point, and re-enters it with this object.
 */
package app.order;

import androidx.compose.runtime.MutableState;
import app.dispute.DisputeScreensKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateContinuation extends ContinuationImpl {
    public MutableState stateC;
    public Object firstState;
    public Object secondState;
    public int label;
    public Object result;
    public MutableState stateD;
    public MutableState stateE;
    public int savedIndex;

    public SuspendStateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Only this continuation carries data into the call; the other five arguments are null.
        return DisputeScreensKt.loadDisputes(null, null, null, null, null, this);
    }
}
