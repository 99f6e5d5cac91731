/*
 * Re-runs AmountUtils.showPaddedItem with a UserProfile, three int paddings and a modifier
 * captured at construction, passing the given composer and a changed value built from the captured
 * flags.
 */
package app.order;

import androidx.compose.runtime.Composer;
import app.boosterprofile.AmountUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.api.UserProfile;
import androidx.compose.ui.Modifier;

public final class ComposableFieldsLambda implements Function2 {
    public final Modifier modifier;
    public final int paddingStart;
    public final int paddingTop;
    public final int paddingEnd;
    public final UserProfile profile;
    public final int flags;

    /**
     * The three padding ints are passed on in the same start, top, end order in which they arrive
     * here.
     */
    public ComposableFieldsLambda(UserProfile profile, int paddingStart, int paddingTop, int paddingEnd, Modifier modifier, int flags) {
        this.profile = profile;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set on the captured flags first; for example, flags 8 becomes 9.
        int changed = M.d_2.X(this.flags | 1);
        Modifier modifier = this.modifier;
        AmountUtils.showPaddedItem(this.profile, this.paddingStart, this.paddingTop, this.paddingEnd, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
