/*
 * Writes one fixed value into a MutableState, chosen by kind. Most kinds store false, and kinds 6,
 * 16, 23 and 27 store true. Kinds 4 and 14 store null, and 13 goes through AmountUtils.setFlag
 * with false. Kinds 24 to 26, any kind from 29 up and any negative kind go through
 * AmountUtils.setIntValue, and 28 increments the current number.
 */
package app.order;

import androidx.compose.runtime.MutableState;
import app.boosterprofile.AmountUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction2 implements Function0 {
    public final int kind;
    public final MutableState state;

    /**
     * The state passed here must hold the value type its kind writes or reads; kind 28 in
     * particular casts the current value to Number.
     */
    public ResetStateAction2(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 1: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 2: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 3: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 4: this.state.setValue(null); return Unit.INSTANCE;
            case 5: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 6: this.state.setValue(Boolean.TRUE); return Unit.INSTANCE;
            case 7: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 8: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 9: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 10: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 11: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 12: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 13: AmountUtils.setFlag(this.state, false); return Unit.INSTANCE;
            case 14: this.state.setValue(null); return Unit.INSTANCE;
            case 15: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 16: this.state.setValue(Boolean.TRUE); return Unit.INSTANCE;
            case 17: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 18: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 19: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 20: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 21: this.state.setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 22: { Boolean value = Boolean.FALSE; ((MutableState) this.state).setValue(value); return Unit.INSTANCE; }
            case 23: this.state.setValue(Boolean.TRUE); return Unit.INSTANCE;
            case 24: AmountUtils.setIntValue(1, this.state); return Unit.INSTANCE;
            case 25: AmountUtils.setIntValue(2, this.state); return Unit.INSTANCE;
            case 26: AmountUtils.setIntValue(2, this.state); return Unit.INSTANCE;
            case 27: this.state.setValue(Boolean.TRUE); return Unit.INSTANCE;
            case 28: {
                MutableState state = this.state;
                // Reads the value, adds one and writes it back as an Integer: a state holding 4
                // ends at 5, and a Long 4 also becomes the Integer 5. A Boolean in the state
                // throws ClassCastException.
                state.setValue(((Number) state.getValue()).intValue() + 1);
                return Unit.INSTANCE;
            }
            // Reached for kind 29, any larger kind and any negative kind, each passing 3 to
            // setIntValue.
            default: AmountUtils.setIntValue(3, this.state); return Unit.INSTANCE;
        }
    }
}
