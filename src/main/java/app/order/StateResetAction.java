/*
 * Updates two captured state holders in one of several fixed ways, chosen by the id. Many ids set
 * stateA to false and stateB to true. Others clear values, increment a counter, test a list or go
 * through AmountUtils helpers. Where a branch writes both holders, stateA is written before
 * stateB.
 */
package app.order;

import androidx.compose.runtime.MutableState;
import app.boosterprofile.AmountUtils;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
    /**
     * Values 0 to 19 each pick a branch. Any other value clears stateA to null and sets stateB to
     * false.
     */
    public final int $r8$classId;
    public final MutableState stateA;
    public final MutableState stateB;

    public StateResetAction(MutableState mutableState, MutableState mutableState2, int i) {
        this.$r8$classId = i;
        this.stateA = mutableState;
        this.stateB = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.stateB;
        MutableState mutableState2 = this.stateA;
        switch (this.$r8$classId) {
            case 0:
                // Id 0 goes through AmountUtils instead of setValue: it turns the stateA flag off,
                // then stores step 1 in stateB.
                AmountUtils.setFlag(mutableState2, false);
                AmountUtils.setStep(1, mutableState);
                return Unit.INSTANCE;
            case 1:
                mutableState2.setValue(Boolean.FALSE);
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                mutableState2.setValue(Boolean.FALSE);
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                mutableState2.setValue(Boolean.FALSE);
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                mutableState2.setValue(Boolean.FALSE);
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                mutableState2.setValue(Boolean.FALSE);
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                // Id 6 clears stateA to null rather than false, so that holder must accept null.
                mutableState2.setValue(null);
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                // Id 7 puts an empty string in both holders, so both must hold String values.
                mutableState2.setValue("");
                mutableState.setValue("");
                return Unit.INSTANCE;
            case 8:
                mutableState2.setValue(Boolean.FALSE);
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                mutableState2.setValue(Boolean.FALSE);
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                mutableState2.setValue(Boolean.FALSE);
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                // Ids 11 and 15 make the same false-then-true switch through AmountUtils.setFlag.
                AmountUtils.setFlag(mutableState2, false);
                AmountUtils.setFlag(mutableState, true);
                return Unit.INSTANCE;
            case 12:
                mutableState2.setValue(Boolean.FALSE);
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13:
                mutableState2.setValue(Boolean.FALSE);
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14:
                mutableState2.setValue(Boolean.FALSE);
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 15:
                AmountUtils.setFlag(mutableState2, false);
                AmountUtils.setFlag(mutableState, true);
                return Unit.INSTANCE;
            case 16:
                mutableState2.setValue(Boolean.FALSE);
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 17:
                // Id 17 clears stateA and increments the integer in stateB, so 2 becomes 3. A null
                // value in stateB fails on unboxing, and Integer.MAX_VALUE wraps to
                // Integer.MIN_VALUE.
                mutableState2.setValue(null);
                mutableState.setValue(Integer.valueOf(((Number) mutableState.getValue()).intValue() + 1));
                return Unit.INSTANCE;
            case 18:
                // Id 18 sets stateB to true only when the list in stateA has items. An empty list
                // leaves both holders unchanged.
                if (!((List) mutableState2.getValue()).isEmpty()) {
                    mutableState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 19:
                // Id 19 clears stateA and puts an empty string in stateB.
                mutableState2.setValue(null);
                mutableState.setValue("");
                return Unit.INSTANCE;
            default:
                // The default branch clears stateA to null and sets stateB to false.
                mutableState2.setValue(null);
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
