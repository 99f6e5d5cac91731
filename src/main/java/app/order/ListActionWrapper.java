package app.order;

import app.api.Order;
import app.boosterprofile.AmountUtils;
import java.util.List;
import java.util.Map;

/**
 * Two layouts share these fields. branch picks which composable receives them, and the type held
 * in each slot depends on the constructor used.
 */
public final class ListActionWrapper implements P1.e_2 {
    public final P1.a_2 onBack;
    public final P1.c_2 onAcceptOrder;
    public final P1.a_2 onRejectOrder;
    public final P1.a_2 onComplete;
    public final int index;

    public final int branch;
    public final Object order;
    public final boolean isDarkMode;
    public final Object extra1;
    public final C1.c_2 extra2;

    /**
     * Branch 0 keeps the list in order and the map in extra1. onDeleteOrder is stored as
     * onAcceptOrder, and the next two callbacks shift into onRejectOrder and onComplete.
     */
    public ListActionWrapper(boolean isDarkMode, List profile, Map amountInfo,
                             P1.c_2 onDeleteOrder,
                             P1.c_2 profileResult, P1.a_2 onBack,
                             P1.a_2 onAcceptOrder, P1.a_2 onRejectOrder, int index) {
        this.branch = 0;
        this.isDarkMode = isDarkMode;
        this.order = profile;
        this.extra1 = amountInfo;
        this.onAcceptOrder = onDeleteOrder;
        this.extra2 = profileResult;
        this.onBack = onBack;
        this.onRejectOrder = onAcceptOrder;
        this.onComplete = onRejectOrder;
        this.index = index;
    }

    /**
     * Branch 1 keeps the Order in order, and profileResult lands in onAcceptOrder. onShowProfile
     * and onShowContact must be P1.a_2, because invoke casts extra1 and extra2 that way.
     */
    public ListActionWrapper(Order order, boolean isDarkMode, P1.a_2 onBack,
                             P1.c_2 profileResult, P1.a_2 onAcceptOrder,
                             P1.a_2 onRejectOrder, P1.a_2 onShowProfile,
                             P1.a_2 onShowContact, int index) {
        this.branch = 1;
        this.order = order;
        this.isDarkMode = isDarkMode;
        this.onBack = onBack;
        this.onAcceptOrder = profileResult;
        this.onRejectOrder = onAcceptOrder;
        this.onComplete = onRejectOrder;
        this.extra1 = onShowProfile;
        this.extra2 = onShowContact;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        ((Integer) intValue).intValue();

        // Any branch other than 0 renders the order detail, so a value of 2 behaves like 1.
        switch (this.branch) {
            case 0:
                AmountUtils.showAmountPanel(
                        this.isDarkMode,
                        (List) this.order,
                        (Map) this.extra1,
                        this.onAcceptOrder,
                        (P1.c_2) this.extra2,
                        this.onBack,
                        this.onRejectOrder,
                        this.onComplete,
                        (M.m_2) composer,
                        M.d_2.X(this.index | 1)
                );
                return C1.o_2.a;
            default:
                OrderScreens.orderDetailContent(
                        (Order) this.order,
                        this.isDarkMode,
                        this.onBack,
                        this.onAcceptOrder,
                        this.onRejectOrder,
                        this.onComplete,
                        (P1.a_2) this.extra1,
                        (P1.a_2) this.extra2,
                        (M.m_2) composer,
                        M.d_2.X(this.index | 1)
                );
                return C1.o_2.a;
        }
    }
}
