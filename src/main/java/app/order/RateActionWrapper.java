/*
 * Defers SubmitHelper.PriceItemCard for one PriceItem, a double and a completion callback until a
 * Composer is supplied.
 */
package app.order;

import app.api.PriceItem;
import app.ui.SubmitHelper;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RateActionWrapper implements Function2 {
    public final PriceItem paymentInfo;
    /**
     * Holds the double passed as the constructor's server argument, which PriceItemCard receives
     * second.
     */
    public final double paymentMethods;
    public final Function0 processPayment;
    public final int index;

    public RateActionWrapper(PriceItem product, double server, Function0 onPaymentComplete, int index) {
        this.paymentInfo = product;
        this.paymentMethods = server;
        this.processPayment = onPaymentComplete;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        ((Integer) intValue).intValue();

        // index | 1 sets bit 0, so an index of 4 reaches M.d_2.X as 5.
        SubmitHelper.PriceItemCard(this.paymentInfo, this.paymentMethods, this.processPayment, (Composer) composer, M.d_2.X(this.index | 1));
        return Unit.INSTANCE;
    }
}
