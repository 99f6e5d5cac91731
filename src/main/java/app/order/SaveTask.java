package app.order;

import android.content.Context;

/**
 * There is no kind field, so every call does the same thing.
 */
public final class SaveTask implements P1.a_2 {
    public final Y1.v_2 scope;
    public final int index;
    public final M.g0_2 titleState;
    public final Context context;
    public final M.g0_2 descState;
    public final M.g0_2 priceState;

    public SaveTask(Y1.v_2 coroutineScope, int i, M.g0_2 mutableState, Context context, M.g0_2 mutableState2, M.g0_2 mutableState3) {
        this.scope = coroutineScope;
        this.index = i;
        this.titleState = mutableState;
        this.context = context;
        this.descState = mutableState2;
        this.priceState = mutableState3;
    }

    /**
     * Builds FeedbackSubmitTask from the stored values in constructor order. The states are handed
     * over without being read here.
     */
    @Override // P1.a_2
    public final Object invoke() {
        M.g0_2 mutableState = this.titleState;
        M.g0_2 mutableState2 = this.descState;
        M.g0_2 mutableState3 = this.priceState;
        FeedbackSubmitTask feedbackSubmitTask = new FeedbackSubmitTask(this.index, mutableState, this.context, mutableState2, mutableState3, null);
        Y1.w_2.r(this.scope, null, 0, feedbackSubmitTask, 3);
        return C1.o_2.a;
    }
}
