/*
 * Adapts composables that take a title, a text and a click callback to a Function2 of Composer and
 * Integer. The two strings, the Function0, a changed mask and a selector are captured once. On
 * invoke, renderId picks the target: 0 TitledNotice, 1 TitleBar, 2 ActionCard, 3 HeaderWithBack, 4
 * to 7 LabeledActionRow, and any other value TitledActionItem. Every branch passes the same three
 * values in the same order, followed by the composer and the adjusted mask, then returns Unit.
 */
package app.order;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.boosterprofile.CheckoutScreens;
import app.custom.DisputeScreens;
import app.dispute.DisputeScreensKt;
import app.ui.AccountSettingsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableCallAdapter implements Function2 {
    public final String title;
    public final String text;
    public final Function0 onClick;
    /**
     * Caller's changed mask. Each call ORs in bit 0 before updateChangedFlags, so a stored 4 is
     * passed on as the adjustment of 5.
     */
    public final int changed;
    /**
     * Final selector set by the constructor's last argument. It decides which composable this
     * instance renders.
     */
    public final int renderId;

    /**
     * Argument order is title, text, click callback, changed mask, then the selector last.
     */
    public ComposableCallAdapter(String string2, String string3, Function0 function0, int n, int n2) {
        this.renderId = n2;
        this.title = string2;
        this.text = string3;
        this.onClick = function0;
        this.changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n;
        Object object3 = object;
        int n2 = this.renderId;
        Composer composer = (Composer)object3;
        Integer n3 = (Integer)object2;
        // The Composer and Integer casts happen before branching, so a wrong argument type fails
        // whatever renderId is.
        switch (n2) {
            case 0: {
                // intValue is called only to dereference the Integer, so a null argument throws
                // NullPointerException. The number itself is ignored.
                n3.intValue();
                // Bit 0 is set on the stored mask before it is adjusted and forwarded.
                n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AccountSettingsKt.TitledNotice(this.title, this.text, this.onClick, composer, n);
                break;
            }
            case 1: {
                n3.intValue();
                n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DisputeScreens.TitleBar(this.title, this.text, this.onClick, composer, n);
                break;
            }
            case 2: {
                n3.intValue();
                n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DisputeScreensKt.ActionCard(this.title, this.text, this.onClick, composer, n);
                break;
            }
            case 3: {
                n3.intValue();
                n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CheckoutScreens.HeaderWithBack(this.title, this.text, this.onClick, composer, n);
                break;
            }
            // Ids 4, 5, 6 and 7 all render LabeledActionRow with identical arguments. The only
            // difference is that id 6 checks the Integer with getClass instead of intValue.
            case 4: {
                n3.intValue();
                n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CheckoutScreens.LabeledActionRow(this.title, this.text, this.onClick, composer, n);
                break;
            }
            case 5: {
                n3.intValue();
                n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CheckoutScreens.LabeledActionRow(this.title, this.text, this.onClick, composer, n);
                break;
            }
            case 6: {
                n3.getClass();
                n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CheckoutScreens.LabeledActionRow(this.title, this.text, this.onClick, composer, n);
                break;
            }
            case 7: {
                n3.intValue();
                n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CheckoutScreens.LabeledActionRow(this.title, this.text, this.onClick, composer, n);
                break;
            }
            // Every renderId other than 0 to 7, negatives included, renders TitledActionItem.
            default: {
                n3.intValue();
                n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AccountSettingsKt.TitledActionItem(this.title, this.text, this.onClick, composer, n);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
