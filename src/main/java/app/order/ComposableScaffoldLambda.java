/*
 * Wraps one SnackbarHostState as a two-argument composable lambda taking a Composer and a changed
 * int. The low two bits of that int decide whether to skip or to draw.
 */
package app.order;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.SnackbarHostState;

/**
 * Draws a SnackbarHost for the captured state. All three kinds make the same call and skip in the same
 * way.
 */
public final class ComposableScaffoldLambda implements Function2 {
    public final SnackbarHostState state;
    /**
     * Stored only for the switch; any value other than 0 or 1 goes to the default branch.
     */
    public final int kind;

    public ComposableScaffoldLambda(SnackbarHostState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composerImpl;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    // skipToGroupEnd keeps the SnackbarHost from the previous composition instead
                    // of emitting it again.
                    composerImpl.skipToGroupEnd();
                } else {
                    // The composer passed in is used, so the host is added to the caller's
                    // composition.
                    SnackbarHostKt.SnackbarHost(this.state, null, null, composer, 0, 6);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                // Only the low two bits matter: changed 6 gives 6 & 3 = 2 and may skip, while
                // changed 3 or 0 always draws.
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    SnackbarHostKt.SnackbarHost(this.state, null, null, composer, 0, 6);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                // Because of the &&, getSkipping is only asked when the low bits equal 2.
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    SnackbarHostKt.SnackbarHost(this.state, null, null, composer, 0, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
