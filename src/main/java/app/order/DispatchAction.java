/*
 * Holds a state value, a flag, an extra function or Order, and an index, and routes them to one of
 * three composables by branch when given a Composer. The untyped state and extra fields are cast
 * in invoke according to branch, so the constructor used must pair with the branch it sets.
 */
package app.order;

import app.api.Order;
import app.api.PayInfo;
import app.boosterprofile.CheckoutScreens;
import app.ui.SubmitHelper;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchAction implements Function2 {
    public final int branch;
    public final Object state;
    public final boolean flag;
    public final Object extra;
    public final int index;

    /**
     * extra must be a P1.a_2 for branch 0 and a Function1 for any branch above 1, to match the casts
     * in invoke. state must likewise be a String or a PayInfo.
     */
    public DispatchAction(Object state, boolean flag, kotlin.Function extra, int index, int branch) {
        this.branch = branch;
        this.state = state;
        this.flag = flag;
        this.extra = extra;
        this.index = index;
    }

    /**
     * This constructor always selects branch 1. The Order goes into extra and the status string
     * into state, matching the casts in the priceBreakdown call.
     */
    public DispatchAction(Order order, boolean z, String status, int i) {
        this.branch = 1;
        this.extra = order;
        this.flag = z;
        this.state = status;
        this.index = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Branch 0 casts state to String and extra to Function0. Branch 1 reads extra as Order.
        // Every other branch reads state as PayInfo and extra as Function1. A mismatched type
        // throws ClassCastException here, not at construction.
        switch (this.branch) {
            case 0:
                // index | 1 sets the low bit, e.g. 2 becomes 3, while the Integer passed to invoke
                // is unboxed and dropped.
                SubmitHelper.dispatchTarget((String) this.state, this.flag, (Function0) this.extra,
                        composer, M.d_2.X(this.index | 1));
                return Unit.INSTANCE;
            case 1:
                OrderScreens.priceBreakdown((Order) this.extra, this.flag, (String) this.state,
                        composer, M.d_2.X(this.index | 1));
                return Unit.INSTANCE;
            default:
                CheckoutScreens.BalanceDeduction((PayInfo) this.state, this.flag, (Function1) this.extra,
                        composer, M.d_2.X(this.index | 1));
                return Unit.INSTANCE;
        }
    }
}
