/*
 * Replays one AccountSettingsKt.PriceRow call with a PriceItem, a double price, a Modifier and a
 * submit callback captured at construction. invoke unboxes its own changed value and then ignores
 * it. It sends changedBits, with bit 0 set, through M.d_2.X as PriceRow's final argument.
 */
package app.order;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.api.PriceItem;
import app.ui.AccountSettingsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubmitOrderLambda implements Function2 {
    public final PriceItem session;
    public final double price;
    /**
     * Holds a Modifier despite its name, and goes to PriceRow's third parameter.
     */
    public final Modifier navigator;
    public final Function0 onSubmit;
    public final int changedBits;

    public SubmitOrderLambda(PriceItem session, double price, Modifier navigator, Function0 onSubmit, int changedBits) {
        this.session = session;
        this.price = price;
        this.navigator = navigator;
        this.onSubmit = onSubmit;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updatedBits = M.d_2.X(this.changedBits | 1);
        AccountSettingsKt.PriceRow((PriceItem) this.session, this.price, (Modifier) this.navigator, (Function0) this.onSubmit, composer, updatedBits);
        return Unit.INSTANCE;
    }
}
