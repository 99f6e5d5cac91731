package app.order;

import G1.d_2;
import I1.c_2;
import M.g0_2;
import app.custom.DisputeScreens;

public final class SuspendStateHolder extends c_2 {
    public Object result;
    public int label;
    public g0_2 stateOne;
    public g0_2 stateThree;
    public g0_2 stateTwo;

    public SuspendStateHolder(d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is kept here before re-entering loadTitleAndList. That call gets only
        // null arguments, so this holder alone carries the state.
        this.result = obj;
        // high bit marks that the call is resuming
        this.label |= Integer.MIN_VALUE;
        return DisputeScreens.loadTitleAndList(null, null, null, this);
    }
}
