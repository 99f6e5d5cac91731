/*
 * Calls one of three row composables with two strings and a modifier, chosen by the kind passed to
 * the constructor. The strings and modifier pass through unchanged, and the changed value is built
 * from the captured flags.
 */
package app.order;

import androidx.compose.runtime.Composer;
import app.boosterprofile.AmountUtils;
import app.dispute.DisputeScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ComposableDispatchLambda implements Function2 {
    public final Modifier modifier;
    // Selects which row composable is called
    public final int kind;
    public final int flags;
    public final String string;
    public final String string2;

    /**
     * kind is stored as given. Only 0 and 1 pick a named branch; every other value, negatives
     * included, falls to WorkbenchScreens.LabelValueRow.
     */
    public ComposableDispatchLambda(String string, String string2, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.string = string;
        this.string2 = string2;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (kind) {
            case 0: {
                // Setting bit 0 makes the value odd: flags 2 becomes 3, and flags 3 stays 3.
                int changed = M.d_2.X(this.flags | 1);
                AmountUtils.showTitleRow(this.string, this.string2, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = M.d_2.X(this.flags | 1);
                // This is the dispute screens' LabelValueRow, a different method from the one the
                // default branch calls despite the shared name.
                DisputeScreensKt.LabelValueRow(this.string, this.string2, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = M.d_2.X(this.flags | 1);
                WorkbenchScreens.LabelValueRow(this.string, this.string2, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
