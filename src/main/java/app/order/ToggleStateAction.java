/*
 * Turns stateA's flag off through AmountUtils.setFlag and then turns on exactly one other flag. It
 * picks stateB when byStore was true at construction and stateC otherwise.
 */
package app.order;

import androidx.compose.runtime.MutableState;
import app.boosterprofile.AmountUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    /**
     * Fixed at construction, so an instance always turns on the same holder.
     */
    public final boolean $byStore;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;

    public ToggleStateAction(boolean z, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.$byStore = z;
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.stateA;
        // stateA is cleared first on both paths, before either of the other flags is turned on.
        AmountUtils.setFlag(mutableState, false);
        boolean z = this.$byStore;
        MutableState mutableState2 = this.stateC;
        MutableState mutableState3 = this.stateB;
        if (z) {
            AmountUtils.setFlag(mutableState3, true);
            return Unit.INSTANCE;
        }
        AmountUtils.setFlag(mutableState2, true);
        return Unit.INSTANCE;
    }
}
