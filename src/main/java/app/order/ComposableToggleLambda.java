/*
 * Calls one of three composables that take a boolean plus one more object: AmountChoiceGrid and
 * CheckboxRow take a callback, and OrderScreens.infoSection takes an Order. That object lives in
 * the shared target field, and invoke casts it to the type its kind needs, then passes the
 * composer and a changed value built from the captured flags.
 */
package app.order;

import androidx.compose.runtime.Composer;
import app.boosterprofile.AmountUtils;
import app.dispute.DisputeScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.api.Order;

public final class ComposableToggleLambda implements Function2 {
    // 0: amount choice grid, 1: checkbox row, 2: order info dialog
    public final int kind;
    // kinds 0 and 1: a Function0 callback; kind 2: the Order
    public final Object target;
    public final boolean expanded;
    public final int flags;

    /**
     * Order variant. It is always kind 2, which draws OrderScreens.infoSection.
     */
    public ComposableToggleLambda(Order order, boolean expanded, int flags) {
        this.kind = 2;
        this.target = order;
        this.expanded = expanded;
        this.flags = flags;
    }

    /**
     * kind must be 0 or 1 here, since any other value reaches the default branch, which casts
     * target to Order.
     */
    public ComposableToggleLambda(boolean expanded, Function0 onToggle, int flags, int kind) {
        this.kind = kind;
        this.expanded = expanded;
        this.target = onToggle;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (kind) {
            case 0: {
                // flags 2 becomes 3 before M.d_2.X.
                int changed = M.d_2.X(this.flags | 1);
                AmountUtils.AmountChoiceGrid(this.expanded, (Function0) this.target, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = M.d_2.X(this.flags | 1);
                DisputeScreensKt.CheckboxRow(this.expanded, (Function0) this.target, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = M.d_2.X(this.flags | 1);
                OrderScreens.infoSection((Order) this.target, this.expanded, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
