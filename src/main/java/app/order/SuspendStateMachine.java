package app.order;

import app.flow.FlowHelpers;

public final class SuspendStateMachine extends I1.c_2 {
    public Object result;
    public int label;
    public M.g0_2 L$0;
    public M.g0_2 L$1;

    public SuspendStateMachine(G1.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, the Kotlin marker for a continuation that is being resumed
        // rather than started.
        this.label |= Integer.MIN_VALUE;
        return FlowHelpers.continueFlow(0, null, null, this);
    }
}
