/*
 * Re-runs AmountUtils.InfoDialog for one Order with two captured booleans, two callbacks and
 * sortMode, supplying the given composer and a changed value built from the captured flags.
 */
package app.order;

import androidx.compose.runtime.Composer;
import app.boosterprofile.AmountUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.api.Order;

public final class ComposableStateLambda implements Function2 {
    public final Order order;
    public final boolean selected;
    public final boolean showNotes;
    public final Function0 profile;
    public final Function0 showHelp;
    public final int flags;
    /**
     * Handed to InfoDialog as the argument after changed, never merged into it.
     */
    public final int sortMode;

    /**
     * Every field is set straight from its argument with no checks, so a null order reaches
     * InfoDialog unchanged.
     */
    public ComposableStateLambda(Order order, boolean selected, boolean showNotes, Function0 profile, Function0 showHelp, int flags, int sortMode) {
        this.order = order;
        this.selected = selected;
        this.showNotes = showNotes;
        this.profile = profile;
        this.showHelp = showHelp;
        this.flags = flags;
        this.sortMode = sortMode;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is forced on before M.d_2.X; flags 2 becomes 3.
        int changed = M.d_2.X(this.flags | 1);
        Function0 showHelp = this.showHelp;
        int sortMode = this.sortMode;
        AmountUtils.InfoDialog(this.order, this.selected, this.showNotes, this.profile, showHelp, composer, changed, sortMode);
        return Unit.INSTANCE;
    }
}
