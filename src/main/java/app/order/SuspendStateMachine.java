/*
 * Continuation object for a suspending FlowHelpers.continueFlow call. It keeps the resumed result,
 * label and two MutableState slots, L$0 and L$1, between resumptions.
 */
package app.order;

import app.flow.FlowHelpers;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
    public Object result;
    public int label;
    public MutableState L$0;
    public MutableState L$1;

    public SuspendStateMachine(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before continueFlow is re-entered with this object as its
        // continuation and 0 and null for the other arguments.
        this.label |= Integer.MIN_VALUE;
        return FlowHelpers.continueFlow(0, null, null, this);
    }
}
