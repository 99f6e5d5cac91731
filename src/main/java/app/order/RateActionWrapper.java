package app.order;

import app.api.PriceItem;
import app.submit.SubmitHelper;

/**
 * The double goes to ItemCard unchanged, and only index is altered, with its low bit set. The
 * field names follow the constructor's argument positions.
 */
public final class RateActionWrapper implements P1.e_2 {
    public final PriceItem paymentInfo;
    public final double paymentMethods;
    public final P1.a_2 processPayment;
    public final int index;

    public RateActionWrapper(PriceItem product, double server, P1.a_2 onPaymentComplete, int index) {
        this.paymentInfo = product;
        this.paymentMethods = server;
        this.processPayment = onPaymentComplete;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        ((Integer) intValue).intValue();

        SubmitHelper.ItemCard(this.paymentInfo, this.paymentMethods, this.processPayment, (M.m_2) composer, M.d_2.X(this.index | 1));
        return C1.o_2.a;
    }
}
