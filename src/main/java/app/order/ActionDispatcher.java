/*
 * Binds a text and two Function0 callbacks to one of three composable renderers, chosen by branch,
 * so the call can run later once a Composer is supplied. invoke picks the renderer and passes the
 * stored values to each one in the same order.
 */
package app.order;

import app.boosterprofile.CheckoutScreens;
import app.ui.SubmitHelper;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionDispatcher implements Function2 {
    public final int branch;
    public final String text;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final int index;

    public ActionDispatcher(String text, Function0 onFirst, Function0 onSecond, int index, int branch) {
        this.branch = branch;
        this.text = text;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        ((Integer) intValue).intValue();
        // Branch 0 goes to SubmitHelper.orderActionsContent and 1 goes to
        // OrderScreens.statusBanner. Any other value, negative ones included, goes to
        // CheckoutScreens.paymentSuccessScreen.
        switch(this.branch) {
            case 0:
                // index | 1 forces the low bit on before M.d_2.X receives it, so 4 becomes 5 and 5
                // stays 5; the Integer argument of invoke is unboxed but its value is not used.
                SubmitHelper.orderActionsContent(this.text, this.onFirst, this.onSecond, (Composer) composer, M.d_2.X(this.index | 1));
                return Unit.INSTANCE;
            case 1:
                OrderScreens.statusBanner(this.text, this.onFirst, this.onSecond, (Composer) composer, M.d_2.X(this.index | 1));
                return Unit.INSTANCE;
            default:
                CheckoutScreens.paymentSuccessScreen(this.text, this.onFirst, this.onSecond, (Composer) composer, M.d_2.X(this.index | 1));
                return Unit.INSTANCE;
        }
    }
}
