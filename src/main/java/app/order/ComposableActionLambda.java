/*
 * Adapts six composables that take the same pair of callbacks to a Function2 of Composer and
 * Integer. Each instance stores a Function0, a Function1, a changed mask and a selector. On
 * invoke, renderId 0 to 4 pick amountSelector, PlayerSearchScreen, DisputeVoteScreen,
 * orderQueryScreen and amountInput, and any other value picks amountDialog. Every branch forwards
 * both callbacks unchanged, together with the composer and the adjusted mask, and returns Unit.
 */
package app.order;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.boosterprofile.AmountUtils;
import app.boosterprofile.CheckoutScreens;
import app.custom.DisputeScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableActionLambda implements Function2 {
    public final Function0 onAction;
    public final Function1 onResult;
    /**
     * Mask captured from the caller. Each invoke ORs in bit 0 and passes the result through
     * updateChangedFlags before forwarding it.
     */
    public final int changed;
    /**
     * Fixed at construction because the field is final, so a given instance always draws the same
     * composable.
     */
    public final int renderId;

    public ComposableActionLambda(Function0 function0, Function1 function1, int n, int n2) {
        this.renderId = n2;
        this.onAction = function0;
        this.onResult = function1;
        this.changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n;
        Object object3 = object;
        int n2 = this.renderId;
        Composer composer = (Composer)object3;
        Integer n3 = (Integer)object2;
        // The second argument is cast to Integer before the switch, so passing a non-Integer
        // throws ClassCastException whatever renderId is.
        switch (n2) {
            case 0: {
                // getClass here, and intValue in other branches, only dereference the Integer, so
                // a null second argument throws NullPointerException. Its value is otherwise
                // unused.
                n3.getClass();
                // Example: a stored mask of 6 becomes 7 before updateChangedFlags adjusts it.
                n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AmountUtils.amountSelector(this.onAction, this.onResult, composer, n);
                break;
            }
            case 1: {
                n3.intValue();
                n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DisputeScreens.PlayerSearchScreen(this.onAction, this.onResult, composer, n);
                break;
            }
            case 2: {
                n3.intValue();
                n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DisputeScreens.DisputeVoteScreen(this.onAction, this.onResult, composer, n);
                break;
            }
            case 3: {
                n3.intValue();
                n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CheckoutScreens.orderQueryScreen(this.onAction, this.onResult, composer, n);
                break;
            }
            case 4: {
                n3.getClass();
                n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AmountUtils.amountInput(this.onAction, this.onResult, composer, n);
                break;
            }
            // Any renderId outside 0 to 4, negative values included, ends up at amountDialog.
            default: {
                n3.getClass();
                n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AmountUtils.amountDialog(this.onAction, this.onResult, composer, n);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
