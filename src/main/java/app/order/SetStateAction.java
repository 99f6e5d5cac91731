/*
 * Stores its captured Order into a MutableState when invoked.
 */
package app.order;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.api.Order;

public final class SetStateAction implements Function0<Unit> {
    public final Order value;
    public final MutableState state;
    public final int kind;

    public SetStateAction(Order order, MutableState state, int kind) {
        this.kind = kind;
        this.value = order;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        Order order = this.value;
        MutableState mutableState = this.state;
        // Both branches store the same Order, so kind 0 and every other value give the same
        // result.
        switch (this.kind) {
            case 0:
                // The state ends up holding this Order object itself.
                mutableState.setValue(order);
                return unit;
            default: {
                int defaultIndex = WorkbenchScreens.defaultIndex;
                mutableState.setValue(order);
                return unit;
            }
        }
    }
}
