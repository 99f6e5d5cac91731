/*
 * Carries the arguments of either AmountUtils.showAmountPanel (branch 0) or
 * OrderScreens.orderDetailContent (branch 1) and forwards them when given a Composer. Each
 * constructor fixes the branch and spreads its parameters over shared fields. order, extra1 and
 * extra2 are declared as Object or kotlin.Function so both layouts fit, and invoke casts them back
 * per branch.
 */
package app.order;

import app.api.Order;
import app.boosterprofile.AmountUtils;
import java.util.List;
import java.util.Map;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListActionWrapper implements Function2 {
    /**
     * The callback fields hold different parameters depending on which constructor ran. Read the
     * constructor assignments, not the field names, to see what each one carries.
     */
    public final Function0 onBack;
    public final Function1 onAcceptOrder;
    public final Function0 onRejectOrder;
    public final Function0 onComplete;
    public final int index;

    public final int branch;
    public final Object order;
    public final boolean isDarkMode;
    public final Object extra1;
    public final kotlin.Function extra2;

    /**
     * Branch 0 layout: the List goes into order, the Map into extra1, onDeleteOrder into
     * onAcceptOrder and profileResult into extra2. The Function0 parameters onBack, onAcceptOrder
     * and onRejectOrder land in onBack, onRejectOrder and onComplete.
     */
    public ListActionWrapper(boolean isDarkMode, List profile, Map amountInfo,
                             Function1 onDeleteOrder,
                             Function1 profileResult, Function0 onBack,
                             Function0 onAcceptOrder, Function0 onRejectOrder, int index) {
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
     * Branch 1 layout: profileResult fills onAcceptOrder, and the parameters onAcceptOrder and
     * onRejectOrder shift into onRejectOrder and onComplete. The two show callbacks go into extra1
     * and extra2 and are read back as Function0.
     */
    public ListActionWrapper(Order order, boolean isDarkMode, Function0 onBack,
                             Function1 profileResult, Function0 onAcceptOrder,
                             Function0 onRejectOrder, Function0 onShowProfile,
                             Function0 onShowContact, int index) {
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

        // Only 0 or 1 is ever set by the constructors, so the default case serves branch 1. In
        // both cases index | 1 sets the low bit, e.g. 0 becomes 1.
        switch (this.branch) {
            case 0:
                AmountUtils.showAmountPanel(
                        this.isDarkMode,
                        (List) this.order,
                        (Map) this.extra1,
                        this.onAcceptOrder,
                        (Function1) this.extra2,
                        this.onBack,
                        this.onRejectOrder,
                        this.onComplete,
                        (Composer) composer,
                        M.d_2.X(this.index | 1)
                );
                return Unit.INSTANCE;
            default:
                OrderScreens.orderDetailContent(
                        (Order) this.order,
                        this.isDarkMode,
                        this.onBack,
                        this.onAcceptOrder,
                        this.onRejectOrder,
                        this.onComplete,
                        (Function0) this.extra1,
                        (Function0) this.extra2,
                        (Composer) composer,
                        M.d_2.X(this.index | 1)
                );
                return Unit.INSTANCE;
        }
    }
}
