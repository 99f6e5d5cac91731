package app.order;

import android.content.Context;

import java.util.List;

/**
 * Holds one of several click actions, chosen by kind. Each invoke branch casts scope and arg1 to
 * arg3 to its own types, so the kind must match the constructor that filled them, or invoke fails
 * with ClassCastException.
 */
public final class LaunchAction implements P1.a_2 {
    public final int kind;
    public final Y1.v_2 scope;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final M.g0_2 loaded;

    /**
     * Kind comes from the caller, and branches 0 and 1 read this layout. For kind 0, obj must be a
     * Context and the scope a d2.d_2. For kind 1, obj is a further state holder.
     */
    public LaunchAction(Y1.v_2 coroutineScope, M.g0_2 mutableState, M.g0_2 mutableState2, M.g0_2 mutableState3, Object obj, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.loaded = mutableState;
        this.arg3 = mutableState2;
        this.arg1 = mutableState3;
        this.arg2 = obj;
    }

    /**
     * Always kind 2. The account holder is stored as the scope and cast back to d2.d_2 in invoke.
     */
    public LaunchAction(d2.d_2 accountHolder, app.api.CustomRequest customRequest, Context context, M.g0_2 mutableState, M.g0_2 mutableState2) {
        this.kind = 2;
        this.scope = accountHolder;
        this.arg1 = customRequest;
        this.arg2 = context;
        this.loaded = mutableState;
        this.arg3 = mutableState2;
    }

    /**
     * Kind comes from the caller, and branch 3 and the default branch read this layout. Branch 3
     * casts the callback to P1.c_2 and obj to I.E0_2, while the default branch casts them to
     * P1.a_2 and Context.
     */
    public LaunchAction(Y1.v_2 coroutineScope, app.api.Order order, C1.c_2 callback, M.g0_2 mutableState, Object obj, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.arg3 = order;
        this.arg1 = callback;
        this.loaded = mutableState;
        this.arg2 = obj;
    }

    /**
     * Always kind 5.
     */
    public LaunchAction(Y1.v_2 coroutineScope, M.g0_2 mutableState, Context context, P1.a_2 callback, M.g0_2 mutableState2) {
        this.kind = 5;
        this.scope = coroutineScope;
        this.loaded = mutableState;
        this.arg2 = context;
        this.arg1 = callback;
        this.arg3 = mutableState2;
    }

    /**
     * Always kind 4. Here arg1 holds the order, while the other order-taking layout puts it in
     * arg3.
     */
    public LaunchAction(I.E0_2 appContext, M.g0_2 mutableState, M.g0_2 mutableState2, d2.d_2 accountHolder, app.api.Order order) {
        this.kind = 4;
        this.scope = accountHolder;
        this.loaded = mutableState;
        this.arg1 = order;
        this.arg2 = appContext;
        this.arg3 = mutableState2;
    }

    @Override // P1.a_2
    public final Object invoke() {
        C1.o_2 unit = C1.o_2.a;
        Y1.v_2 coroutineScope = this.scope;
        Object obj = this.arg1;
        Object obj2 = this.arg2;
        Object obj3 = this.arg3;
        switch (this.kind) {
            case 0:
                M.g0_2 mutableState = (M.g0_2) obj;
                Context context = (Context) obj2;
                M.g0_2 mutableState2 = this.loaded;
                M.g0_2 mutableState3 = (M.g0_2) obj3;
                LoadCoroutine loadCoroutine = new LoadCoroutine(null, mutableState2, mutableState3, mutableState, context);
                Y1.w_2.r((d2.d_2) coroutineScope, null, 0, loadCoroutine, 3);
                return unit;
            case 1:
                M.g0_2 mutableState4 = (M.g0_2) obj;
                M.g0_2 mutableState5 = (M.g0_2) obj2;
                M.g0_2 mutableState14 = this.loaded;
                M.g0_2 mutableState15 = (M.g0_2) obj3;
                Y1.w_2.r(coroutineScope, null, 0, new StateUpdateCoroutine(mutableState14, mutableState15, mutableState4, mutableState5, null), 3);
                return unit;
            case 2:
                d2.d_2 accountHolder3 = (d2.d_2) coroutineScope;
                app.api.CustomRequest customRequest3 = (app.api.CustomRequest) obj;
                Context context3 = (Context) obj2;
                M.g0_2 mutableState6 = this.loaded;
                M.g0_2 mutableState7 = (M.g0_2) obj3;
                DeleteAddressCoroutine deleteAddressCoroutine = new DeleteAddressCoroutine(customRequest3, context3, mutableState6, mutableState7, null);
                Y1.w_2.r(accountHolder3, null, 0, deleteAddressCoroutine, 3);
                return unit;
            case 3:
                P1.c_2 callback = (P1.c_2) obj;
                d2.d_2 accountHolder4 = (d2.d_2) coroutineScope;
                M.g0_2 mutableState9 = this.loaded;
                I.E0_2 appContext = (I.E0_2) obj2;
                app.api.Order order = (app.api.Order) obj3;
                ConfirmReceiptCoroutine confirmReceiptCoroutine = new ConfirmReceiptCoroutine(order, callback, mutableState9, accountHolder4, appContext, null);
                Y1.w_2.r(accountHolder4, null, 0, confirmReceiptCoroutine, 3);
                return unit;
            case 4:
                List list = OrderScreens.orderStatuses;
                M.g0_2 mutableState10 = this.loaded;
                // The flag in loaded is set to true before the coroutine object is built, so
                // further calls while it stays true start nothing. A null value fails on unboxing.
                if (!((Boolean) mutableState10.getValue()).booleanValue()) {
                    mutableState10.setValue(Boolean.TRUE);
                    Y1.w_2.r((d2.d_2) coroutineScope, null, 0, new RefreshStatusCoroutine((app.api.Order) obj, (d2.d_2) coroutineScope, (I.E0_2) obj2, (M.g0_2) obj3, mutableState10, null), 3);
                }
                return unit;
            case 5:
                M.g0_2 mutableState11 = this.loaded;
                // Skips only when the flag is already true. This branch does not set the flag
                // itself; it just passes it on.
                if (!((Boolean) mutableState11.getValue()).booleanValue()) {
                    M.g0_2 mutableState12 = (M.g0_2) obj3;
                    Y1.w_2.r(this.scope, null, 0, new ApplyPlayerAction((Context) obj2, (P1.a_2) obj, mutableState11, mutableState12, null), 3);
                }
                return unit;
            // Every kind other than 0 to 5 lands here.
            default:
                M.g0_2 mutableState13 = this.loaded;
                Y1.w_2.r(this.scope, null, 0, new StartWorkCoroutine((app.api.Order) obj3, (P1.a_2) obj, mutableState13, (Context) obj2, null), 3);
                return unit;
        }
    }
}
