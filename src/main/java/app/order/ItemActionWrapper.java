/*
 * Defers one of two order composables, an action button or a full order card, until a Composer
 * arrives. Both take the same order and cancel callback.
 */
package app.order;

import app.api.Order;
import app.boosterprofile.AmountUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Branch 0 renders the action button and any other branch the full card. changed is the
 * int whose low bit is forced on.
 */
public final class ItemActionWrapper implements Function2 {
    public final int branch;
    public final Order order;
    public final Function0 cancelOrder;
    /**
     * The constructor stores changed as given, so the field itself may be even. The adjustment
     * happens only at call time.
     */
    public final int changed;

    public ItemActionWrapper(Order order, Function0 cancelOrder, int changed, int branch) {
        this.branch = branch;
        this.order = order;
        this.cancelOrder = cancelOrder;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        ((Integer) intValue).intValue();

        switch(this.branch){
            case 0:
                // M.d_2.X receives changed with bit 0 set, so an even value such as 2 is sent as 3
                // and an odd one passes unchanged.
                AmountUtils.showOrderActionButton(this.order, this.cancelOrder, (Composer) composer, M.d_2.X(this.changed | 1));
                return Unit.INSTANCE;
            default:
                OrderCard.showOrderCard(this.order, this.cancelOrder, (Composer) composer, M.d_2.X(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
