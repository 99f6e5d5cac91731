/*
 * Re-runs CheckoutScreens.HelpScreen with nine captured callbacks, the composer, a changed value
 * built from the captured flags, and the captured sortMode as the final int. The switch on kind
 * has thirteen branches, 0 through 11 plus default, and each makes the same call with the same
 * arguments, so kind has no effect on the result.
 */
package app.order;

import androidx.compose.runtime.Composer;
import app.boosterprofile.CheckoutScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableNineStateLambda implements Function2 {
    /**
     * stateB through stateJ reach HelpScreen in declaration order; stateJ goes last, under the
     * local name lastAction.
     */
    public final Function0 stateB;
    public final Function0 stateC;
    public final Function0 stateD;
    public final Function0 stateE;
    public final Function0 stateF;
    public final Function0 stateG;
    public final Function0 stateH;
    public final Function0 stateI;
    public final Function0 stateJ;
    public final int flags;
    /**
     * Passed as HelpScreen's final int argument, after changed, under the local name defaults; it
     * is never combined with flags.
     */
    public final int sortMode;
    /**
     * Read only by the switch in invoke, and every branch does the same thing, so any int gives
     * the same call.
     */
    public final int kind;

    /**
     * Each argument is stored in its field as given; the order of the nine callbacks here matches
     * the order HelpScreen receives them in.
     */
    public ComposableNineStateLambda(Function0 stateB, Function0 stateC, Function0 stateD, Function0 stateE, Function0 stateF, Function0 stateG, Function0 stateH, Function0 stateI, Function0 stateJ, int flags, int sortMode, int kind) {
        this.kind = kind;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
        this.stateH = stateH;
        this.stateI = stateI;
        this.stateJ = stateJ;
        this.flags = flags;
        this.sortMode = sortMode;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every branch, default included, reads the same fields, so a new kind value needs no new
        // case here.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // flags 0 gives 0 | 1 = 1 before M.d_2.X.
                int changed = M.d_2.X(this.flags | 1);
                Function0 lastAction = this.stateJ;
                int defaults = this.sortMode;
                CheckoutScreens.HelpScreen(this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, this.stateH, this.stateI, lastAction, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Same call as kind 0; with flags 6, the value before M.d_2.X is 7.
                int changed = M.d_2.X(this.flags | 1);
                Function0 lastAction = this.stateJ;
                int defaults = this.sortMode;
                CheckoutScreens.HelpScreen(this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, this.stateH, this.stateI, lastAction, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Kind 2 is identical to kind 0; an odd flags value such as 5 stays 5.
                int changed = M.d_2.X(this.flags | 1);
                Function0 lastAction = this.stateJ;
                int defaults = this.sortMode;
                CheckoutScreens.HelpScreen(this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, this.stateH, this.stateI, lastAction, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Kind 3 casts the composer argument to Composer before use, as every branch does,
                // so an object of another type fails the cast.
                int changed = M.d_2.X(this.flags | 1);
                Function0 lastAction = this.stateJ;
                int defaults = this.sortMode;
                CheckoutScreens.HelpScreen(this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, this.stateH, this.stateI, lastAction, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Kind 4 ends by returning Unit.INSTANCE, like every branch, so the caller always
                // receives Unit.
                int changed = M.d_2.X(this.flags | 1);
                Function0 lastAction = this.stateJ;
                int defaults = this.sortMode;
                CheckoutScreens.HelpScreen(this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, this.stateH, this.stateI, lastAction, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Kind 5 copies stateJ to lastAction and sortMode to defaults before the call,
                // reading the same fields as every other branch.
                int changed = M.d_2.X(this.flags | 1);
                Function0 lastAction = this.stateJ;
                int defaults = this.sortMode;
                CheckoutScreens.HelpScreen(this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, this.stateH, this.stateI, lastAction, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Kind 6: with flags 16 the value before M.d_2.X is 17, because bit 0 is the only
                // bit invoke adds.
                int changed = M.d_2.X(this.flags | 1);
                Function0 lastAction = this.stateJ;
                int defaults = this.sortMode;
                CheckoutScreens.HelpScreen(this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, this.stateH, this.stateI, lastAction, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Kind 7 repeats the kind 0 call; none of the nine callbacks is invoked here, they
                // are only handed on.
                int changed = M.d_2.X(this.flags | 1);
                Function0 lastAction = this.stateJ;
                int defaults = this.sortMode;
                CheckoutScreens.HelpScreen(this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, this.stateH, this.stateI, lastAction, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Kind 8: sortMode reaches HelpScreen unchanged, so a sortMode of 3 is passed as 3
                // in the last position.
                int changed = M.d_2.X(this.flags | 1);
                Function0 lastAction = this.stateJ;
                int defaults = this.sortMode;
                CheckoutScreens.HelpScreen(this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, this.stateH, this.stateI, lastAction, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Kind 9: flags 9 is already odd, so 9 | 1 leaves 9.
                int changed = M.d_2.X(this.flags | 1);
                Function0 lastAction = this.stateJ;
                int defaults = this.sortMode;
                CheckoutScreens.HelpScreen(this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, this.stateH, this.stateI, lastAction, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Kind 10 passes HelpScreen the same composer that invoke received.
                int changed = M.d_2.X(this.flags | 1);
                Function0 lastAction = this.stateJ;
                int defaults = this.sortMode;
                CheckoutScreens.HelpScreen(this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, this.stateH, this.stateI, lastAction, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Kind 11 is the last explicit case, and its body matches the default below.
                int changed = M.d_2.X(this.flags | 1);
                Function0 lastAction = this.stateJ;
                int defaults = this.sortMode;
                CheckoutScreens.HelpScreen(this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, this.stateH, this.stateI, lastAction, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Reached for negative kinds and kinds above 11; the outcome is the same
                // HelpScreen call.
                int changed = M.d_2.X(this.flags | 1);
                Function0 lastAction = this.stateJ;
                int defaults = this.sortMode;
                CheckoutScreens.HelpScreen(this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, this.stateH, this.stateI, lastAction, composer, changed, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
