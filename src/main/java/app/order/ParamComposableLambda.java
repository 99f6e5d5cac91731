/*
 * Adapts four composables that each take two values and a function to a Function2 of Composer and
 * Integer. first, second and content are stored untyped and cast per branch. Id 0 calls
 * showTitledSection with two Strings and a ComposableLambdaImpl. Id 1 calls DisplayMessage with a
 * String, a Modifier and a Function0. Id 2 calls showPriceBook with a PriceBook, a Function0 and a
 * Function1. Any other id calls installDialog with an AppLatest and two Function0s.
 */
package app.order;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import app.api.AppLatest;
import app.api.PriceBook;
import app.boosterprofile.AmountUtils;
import app.boosterprofile.CheckoutScreens;
import app.custom.DisputeScreens;
import app.ui.AccountSettingsKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamComposableLambda implements Function2 {
    public final Object second;
    public final Object first;
    /**
     * Raw kotlin.Function, cast to ComposableLambdaImpl, Function0 or Function1 depending on the
     * branch.
     */
    public final Function content;
    public final int changed;
    public final int renderId;

    /**
     * Callers must pass values whose types fit the branch their renderId selects. A mismatch
     * throws ClassCastException when invoke runs, not here.
     */
    public ParamComposableLambda(Object object, Object object2, Function function, int n, int n2) {
        this.renderId = n2;
        this.first = object;
        this.second = object2;
        this.content = function;
        this.changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n;
        Object object3 = object;
        int n2 = this.renderId;
        Composer composer = (Composer)object3;
        Integer n3 = (Integer)object2;
        // The Composer and Integer casts come first, so a bad argument type fails whatever
        // renderId is.
        switch (n2) {
            case 0: {
                // getClass only dereferences the Integer, so a null argument throws
                // NullPointerException. The number is unused.
                n3.getClass();
                // Bit 0 is ORed in before updateChangedFlags. For example, a stored 0 is forwarded
                // as the adjustment of 1.
                n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AccountSettingsKt.showTitledSection((String)this.first, (String)this.second, (ComposableLambdaImpl)this.content, composer, n);
                break;
            }
            case 1: {
                n3.getClass();
                n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DisputeScreens.DisplayMessage((String)this.first, (Modifier)this.second, (Function0)this.content, composer, n);
                break;
            }
            case 2: {
                n3.intValue();
                n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Here second is a Function0 and content a Function1, which is the reverse of the
                // Function0 roles in the default branch.
                AmountUtils.showPriceBook((PriceBook)this.first, (Function0)this.second, (Function1)this.content, composer, n);
                break;
            }
            // Every id other than 0 to 2 reaches installDialog, and it casts both second and
            // content to Function0.
            default: {
                n3.getClass();
                n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CheckoutScreens.installDialog((AppLatest)this.first, (Function0)this.second, (Function0)this.content, composer, n);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
