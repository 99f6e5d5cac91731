/*
 * Writes one fixed value into a captured MutableState, chosen by kind: a section name string for
 * kinds 0 to 5, null for 6 and 15, a flip of the current Boolean for 12, and TRUE or FALSE for the
 * rest. The type the state must hold therefore depends on kind, so each kind has to be paired with
 * a state of the matching type.
 */
package app.order;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public ResetStateAction(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Kinds 8, 9, 18, 19 and 21 set TRUE; kinds 7, 10, 11, 13, 14, 16, 17 and 20, and every
        // kind outside 0 to 21, set FALSE.
        switch (this.kind) {
            case 0:
                this.state.setValue("rules");
                return unit;
            case 1:
                this.state.setValue("about");
                return unit;
            case 2:
                this.state.setValue("privacy");
                return unit;
            case 3:
                this.state.setValue("agreement");
                return unit;
            case 4:
                this.state.setValue("news");
                return unit;
            case 5:
                this.state.setValue("feed");
                return unit;
            case 6:
                // Kinds 6 and 15 clear the state to null rather than to a Boolean.
                this.state.setValue(null);
                return unit;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 8:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 12: {
                List statuses = OrderScreens.orderStatuses;
                MutableState mutableState = this.state;
                // Flips the stored Boolean, so true becomes false and false becomes true. The
                // state must already hold a Boolean, since null cannot be cast and unboxed here.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            }
            case 13:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 14:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 15:
                this.state.setValue(null);
                return unit;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 18:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 19:
                this.state.setValue(Boolean.TRUE);
                return unit;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return unit;
            case 21:
                this.state.setValue(Boolean.TRUE);
                return unit;
            // The default still writes a value, so an unexpected kind never leaves the state as it
            // was.
            default:
                this.state.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
