package app.order;

import app.api.Order;
import app.boosterprofile.AmountUtils;

/**
 * Branch 0 renders the action button and any other branch the full card. contactStoreResult is the
 * int whose low bit is forced on.
 */
public final class ItemActionWrapper implements P1.e_2 {
    public final int branch;
    public final Order order;
    public final P1.a_2 cancelOrder;
    public final int contactStoreResult;

    public ItemActionWrapper(Order order, P1.a_2 cancelOrder, int contactStoreResult, int branch) {
        this.branch = branch;
        this.order = order;
        this.cancelOrder = cancelOrder;
        this.contactStoreResult = contactStoreResult;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        ((Integer) intValue).intValue();

        switch(this.branch){
            case 0:
                AmountUtils.showOrderActionButton(this.order, this.cancelOrder, (M.m_2) composer, M.d_2.X(this.contactStoreResult | 1));
                return C1.o_2.a;
            default:
                OrderCard.showOrderCard(this.order, this.cancelOrder, (M.m_2) composer, M.d_2.X(this.contactStoreResult | 1));
                return C1.o_2.a;
        }
    }
}
