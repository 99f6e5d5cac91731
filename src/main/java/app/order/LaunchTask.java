/*
 * Starts one of two order coroutines in the stored scope when invoked: kind 0 runs
 * SubmitOrderCoroutine and kind 1 runs AcceptOrderAction, both given the same request and context
 * together with the state holders.
 */
package app.order;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Two actions share one shape. Kind 0 passes a Function1 callback to SubmitOrderCoroutine, and kind 1
 * treats the callback field as a third state for AcceptOrderAction.
 */
public final class LaunchTask implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final app.api.CustomRequest repo;
    public final Context context;
    public final MutableState firstState;
    public final MutableState secondState;
    /**
     * Holds a Function1 for kind 0 and a MutableState for kind 1; invoke casts it to match, so the
     * constructor that sets the kind also fixes its type.
     */
    public final Object callback;

    /**
     * The callback is stored apart from the two states, and SubmitOrderCoroutine receives repo,
     * context, callback, first state, second state, then null.
     */
    public LaunchTask(CoroutineScope coroutineScope, app.api.CustomRequest customRequest, Context context, Function1 action1, MutableState mutableState, MutableState mutableState2) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.repo = customRequest;
        this.context = context;
        this.callback = action1;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    /**
     * Kind 1's scope must be a CoroutineScope, since invoke casts it back before passing it on.
     */
    public LaunchTask(CoroutineScope accountHolder, app.api.CustomRequest customRequest, Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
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
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                MutableState mutableState = this.firstState;
                MutableState mutableState2 = this.secondState;
                SubmitOrderCoroutine submitOrderCoroutine = new SubmitOrderCoroutine(this.repo, this.context, (Function1) this.callback, mutableState, mutableState2, null);
                Y1.w_2.r(this.scope, null, 0, submitOrderCoroutine, 3);
                return unit;
            // Any kind other than 0 lands here; the constructors only ever set 1.
            default:
                // Built once per invoke, outside the lambda, so the coroutine body calls invoke
                // with its continuation on this single instance.
                AcceptOrderAction acceptOrderAction = new AcceptOrderAction(this.repo, this.context, this.firstState, this.secondState, (MutableState) this.callback);
                Y1.w_2.r((CoroutineScope) this.scope, null, 0, (Function2) (s, c) -> acceptOrderAction.invoke((Continuation) c), 3);
                return unit;
        }
    }
}
