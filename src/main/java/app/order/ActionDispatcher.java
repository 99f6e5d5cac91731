package app.order;

import app.boosterprofile.CheckoutScreens;
import app.submit.SubmitHelper;

/**
 * Replays one of three composables with the same text and two callbacks.
 */
public final class ActionDispatcher implements P1.e_2 {
    public final int branch;
    public final String text;
    public final P1.a_2 onFirst;
    public final P1.a_2 onSecond;
    public final int index;

    public ActionDispatcher(String text, P1.a_2 onFirst, P1.a_2 onSecond, int index, int branch) {
        this.branch = branch;
        this.text = text;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        ((Integer) intValue).intValue();
        // Branches 0 and 1 pick their own screens, and every other value, not just 2, falls
        // through to paymentSuccessScreen.
        switch(this.branch) {
            case 0:
                SubmitHelper.orderActionsContent(this.text, this.onFirst, this.onSecond, (M.m_2) composer, M.d_2.X(this.index | 1));
                return C1.o_2.a;
            case 1:
                OrderScreens.statusBanner(this.text, this.onFirst, this.onSecond, (M.m_2) composer, M.d_2.X(this.index | 1));
                return C1.o_2.a;
            default:
                CheckoutScreens.paymentSuccessScreen(this.text, this.onFirst, this.onSecond, (M.m_2) composer, M.d_2.X(this.index | 1));
                return C1.o_2.a;
        }
    }
}
