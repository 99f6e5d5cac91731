/*
 * Adapts composables that take an amount and two callbacks to a Function2 of Composer and Integer.
 * It captures an int amount, a primary and a secondary Function0, a changed mask and a selector.
 * Ids 0 and 1 show CheckoutScreens.PaywallScreen and any other id shows
 * AmountUtils.payAmountDialog. Each branch receives the amount and both callbacks in the same
 * order, plus the composer and the adjusted mask.
 */
package app.order;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.boosterprofile.AmountUtils;
import app.boosterprofile.CheckoutScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableRetryLambda implements Function2 {
    public final int renderId;
    /**
     * Passed unchanged as the first argument of whichever composable is chosen.
     */
    public final int amount;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final int changed;

    /**
     * Constructor order is amount, the two callbacks, the changed mask, and the selector last.
     */
    public ComposableRetryLambda(int n, Function0 function0, Function0 function02, int n2, int n3) {
        this.renderId = n3;
        this.amount = n;
        this.primaryAction = function0;
        this.secondaryAction = function02;
        this.changed = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n;
        Object object3 = object;
        int n2 = this.renderId;
        Composer composer = (Composer)object3;
        ((Integer)object2).intValue();
        // Ids 0 and 1 produce the same PaywallScreen call. The Integer is unboxed before this
        // switch, so a null argument throws first.
        switch (n2) {
            case 0: {
                // Bit 0 is ORed into the stored mask before updateChangedFlags, so a stored 2 is
                // adjusted from 3.
                n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CheckoutScreens.PaywallScreen(this.amount, this.primaryAction, this.secondaryAction, composer, n);
                break;
            }
            case 1: {
                n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CheckoutScreens.PaywallScreen(this.amount, this.primaryAction, this.secondaryAction, composer, n);
                break;
            }
            default: {
                n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AmountUtils.payAmountDialog(this.amount, this.primaryAction, this.secondaryAction, composer, n);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
