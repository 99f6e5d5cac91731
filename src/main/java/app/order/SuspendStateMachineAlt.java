package app.order;

import app.flow.FlowHelpers;

public final class SuspendStateMachineAlt extends I1.c_2 {
    public Object result;
    public int label;
    public M.g0_2 L$0;
    public M.g0_2 L$1;

    public SuspendStateMachineAlt(G1.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label marks this as a resumed call before loadNextPage is re-entered.
        this.label |= Integer.MIN_VALUE;
        return FlowHelpers.loadNextPage(null, null, this);
    }
}
