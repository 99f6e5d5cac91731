/*
 * Bundles a coroutine scope, up to three untyped arguments and a state holder, and when invoked
 * starts one of several order-related coroutine bodies by passing it to Y1.w_2.r along with the
 * stored scope. The kind, either fixed or passed in by the constructor, picks which body runs and
 * how arg1, arg2 and arg3 are cast back, so each constructor lays out the fields for specific
 * kinds and a mismatched kind ends in ClassCastException. Kinds 4 and 5 first read the loaded flag
 * and launch only while it is false; the other kinds launch on every invoke.
 */
package app.order;

import android.content.Context;

import java.util.List;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    /**
     * The meaning of these slots depends on kind; for example in kind 3 arg1 is a Function1, arg2
     * a SnackbarHostState and arg3 an Order, while in kind 2 arg1 is a CustomRequest and arg2 a
     * Context.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Passed to every body; kinds 4 and 5 also read it as a Boolean flag, so for them it must hold
     * a non-null Boolean or the unboxing fails.
     */
    public final MutableState loaded;

    /**
     * Kind comes from the caller, and branches 0 and 1 read this layout. For kind 0, obj must be a
     * Context and the scope a CoroutineScope. For kind 1, obj is a further state holder.
     */
    public LaunchAction(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Object obj, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.loaded = mutableState;
        this.arg3 = mutableState2;
        this.arg1 = mutableState3;
        this.arg2 = obj;
    }

    /**
     * Always kind 2. The account holder is stored as the scope and cast back to CoroutineScope in invoke.
     */
    public LaunchAction(CoroutineScope accountHolder, app.api.CustomRequest customRequest, Context context, MutableState mutableState, MutableState mutableState2) {
        this.kind = 2;
        this.scope = accountHolder;
        this.arg1 = customRequest;
        this.arg2 = context;
        this.loaded = mutableState;
        this.arg3 = mutableState2;
    }

    /**
     * Kind comes from the caller, and branch 3 and the default branch read this layout. Branch 3
     * casts the callback to Function1 and obj to SnackbarHostState, while the default branch casts them to
     * P1.a_2 and Context.
     */
    public LaunchAction(CoroutineScope coroutineScope, app.api.Order order, kotlin.Function callback, MutableState mutableState, Object obj, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.arg3 = order;
        this.arg1 = callback;
        this.loaded = mutableState;
        this.arg2 = obj;
    }

    /**
     * Kind 5 runs ApplyPlayerAction; the callback is read back as a Function0 and the context as a
     * Context.
     */
    public LaunchAction(CoroutineScope coroutineScope, MutableState mutableState, Context context, Function0 callback, MutableState mutableState2) {
        this.kind = 5;
        this.scope = coroutineScope;
        this.loaded = mutableState;
        this.arg2 = context;
        this.arg1 = callback;
        this.arg3 = mutableState2;
    }

    /**
     * The fourth argument fills scope and the first fills arg2; the Order goes in arg1 and the
     * second state in arg3, which is how case 4 reads them.
     */
    public LaunchAction(SnackbarHostState appContext, MutableState mutableState, MutableState mutableState2, CoroutineScope accountHolder, app.api.Order order) {
        this.kind = 4;
        this.scope = accountHolder;
        this.loaded = mutableState;
        this.arg1 = order;
        this.arg2 = appContext;
        this.arg3 = mutableState2;
    }

    @Override // P1.a_2
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = this.scope;
        Object obj = this.arg1;
        Object obj2 = this.arg2;
        Object obj3 = this.arg3;
        switch (this.kind) {
            case 0:
                MutableState mutableState = (MutableState) obj;
                Context context = (Context) obj2;
                MutableState mutableState2 = this.loaded;
                MutableState mutableState3 = (MutableState) obj3;
                // LoadCoroutine gets a leading null, then loaded, arg3, arg1 and the context,
                // matching the order in which the three states were given to the constructor.
                LoadCoroutine loadCoroutine = new LoadCoroutine(null, mutableState2, mutableState3, mutableState, context);
                Y1.w_2.r((CoroutineScope) coroutineScope, null, 0, loadCoroutine, 3);
                return unit;
            case 1:
                MutableState mutableState4 = (MutableState) obj;
                MutableState mutableState5 = (MutableState) obj2;
                MutableState mutableState14 = this.loaded;
                MutableState mutableState15 = (MutableState) obj3;
                // StateUpdateCoroutine takes the four holders in constructor order, followed by a
                // trailing null.
                Y1.w_2.r(coroutineScope, null, 0, new StateUpdateCoroutine(mutableState14, mutableState15, mutableState4, mutableState5, null), 3);
                return unit;
            case 2:
                CoroutineScope accountHolder3 = (CoroutineScope) coroutineScope;
                app.api.CustomRequest customRequest3 = (app.api.CustomRequest) obj;
                Context context3 = (Context) obj2;
                MutableState mutableState6 = this.loaded;
                MutableState mutableState7 = (MutableState) obj3;
                // The lambda ignores its first parameter and calls deleteCustomRequestCoroutine
                // with the request, the context, loaded, arg3 and the continuation it receives.
                Function2 deleteCustomRequestCoroutine = (s, c) -> DeleteCustomRequestCoroutineKt.deleteCustomRequestCoroutine(customRequest3, context3, mutableState6, mutableState7, (Continuation) c);
                Y1.w_2.r(accountHolder3, null, 0, deleteCustomRequestCoroutine, 3);
                return unit;
            case 3:
                Function1 callback = (Function1) obj;
                CoroutineScope accountHolder4 = (CoroutineScope) coroutineScope;
                MutableState mutableState9 = this.loaded;
                SnackbarHostState appContext = (SnackbarHostState) obj2;
                app.api.Order order = (app.api.Order) obj3;
                // The scope goes both to Y1.w_2.r and into ConfirmReceiptCoroutine itself.
                ConfirmReceiptCoroutine confirmReceiptCoroutine = new ConfirmReceiptCoroutine(order, callback, mutableState9, accountHolder4, appContext);
                Y1.w_2.r(accountHolder4, null, 0, confirmReceiptCoroutine, 3);
                return unit;
            case 4:
                List list = OrderScreens.orderStatuses;
                MutableState mutableState10 = this.loaded;
                // Setting the flag to true before launching means a second invoke while it stays
                // true starts nothing; the flag is then handed to RefreshStatusCoroutine, and this
                // class never sets it back.
                if (!((Boolean) mutableState10.getValue()).booleanValue()) {
                    mutableState10.setValue(Boolean.TRUE);
                    Y1.w_2.r((CoroutineScope) coroutineScope, null, 0, (Function2) (s, c) -> RefreshStatusCoroutineKt.RefreshStatusCoroutine((app.api.Order) obj, (CoroutineScope) coroutineScope, (SnackbarHostState) obj2, (MutableState) obj3, mutableState10, (Continuation) c), 3);
                }
                return unit;
            case 5:
                MutableState mutableState11 = this.loaded;
                // Unlike kind 4, this branch does not set the flag; it only skips launching while
                // the flag is already true, and it hands the flag to ApplyPlayerAction.
                if (!((Boolean) mutableState11.getValue()).booleanValue()) {
                    MutableState mutableState12 = (MutableState) obj3;
                    // A new ApplyPlayerAction is built each time the coroutine body runs.
                    Y1.w_2.r(this.scope, null, 0, (Function2) (s, c) -> new ApplyPlayerAction((Context) obj2, (Function0) obj, mutableState11, mutableState12).invoke((Continuation) c), 3);
                }
                return unit;
            default:
                MutableState mutableState13 = this.loaded;
                // Serves the third constructor when its kind is not 3; here the callback must be a
                // Function0, not the Function1 that case 3 expects.
                Y1.w_2.r(this.scope, null, 0, new AcceptanceSubmitJob((app.api.Order) obj3, (Function0) obj, mutableState13, (Context) obj2), 3);
                return unit;
        }
    }
}
