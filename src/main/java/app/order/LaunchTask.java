package app.order;

import android.content.Context;

/**
 * Two actions share one shape. Kind 0 passes a P1.c_2 callback to SubmitOrderCoroutine, and kind 1
 * treats the callback field as a third state for AcceptOrderAction.
 */
public final class LaunchTask implements P1.a_2 {
    public final int kind;
    public final Y1.v_2 scope;
    public final app.api.CustomRequest repo;
    public final Context context;
    public final M.g0_2 firstState;
    public final M.g0_2 secondState;
    public final Object callback;

    public LaunchTask(Y1.v_2 coroutineScope, app.api.CustomRequest customRequest, Context context, P1.c_2 action1, M.g0_2 mutableState, M.g0_2 mutableState2) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.repo = customRequest;
        this.context = context;
        this.callback = action1;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    /**
     * Kind 1's scope must be a d2.d_2, since invoke casts it back before passing it on.
     */
    public LaunchTask(d2.d_2 accountHolder, app.api.CustomRequest customRequest, Context context, M.g0_2 mutableState, M.g0_2 mutableState2, M.g0_2 mutableState3) {
        this.kind = 1;
        this.scope = accountHolder;
        this.repo = customRequest;
        this.context = context;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.callback = mutableState3;
    }

    @Override // P1.a_2
    public final Object invoke() {
        C1.o_2 unit = C1.o_2.a;
        switch (this.kind) {
            case 0:
                M.g0_2 mutableState = this.firstState;
                M.g0_2 mutableState2 = this.secondState;
                SubmitOrderCoroutine submitOrderCoroutine = new SubmitOrderCoroutine(this.repo, this.context, (P1.c_2) this.callback, mutableState, mutableState2, null);
                Y1.w_2.r(this.scope, null, 0, submitOrderCoroutine, 3);
                return unit;
            default:
                AcceptOrderAction acceptOrderAction = new AcceptOrderAction(this.repo, this.context, this.firstState, this.secondState, (M.g0_2) this.callback, null);
                Y1.w_2.r((d2.d_2) this.scope, null, 0, acceptOrderAction, 3);
                return unit;
        }
    }
}
