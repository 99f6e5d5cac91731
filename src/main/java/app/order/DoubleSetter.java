/*
 * Wraps one double and a target, and when invoked hands the value, boxed as a Double, either to a
 * one-argument callback (kind 0) or into a MutableState (kind 1), returning Unit.
 */
package app.order;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DoubleSetter implements Function0 {
    public final int kind;
    public final double value;
    public final Object target;

    /**
     * The constructor used fixes the kind: the double first with a state gives kind 1, a function
     * first gives kind 0, so the cast in invoke always matches the stored target.
     */
    public DoubleSetter(double d, MutableState mutableState) {
        this.kind = 1;
        this.value = d;
        this.target = mutableState;
    }

    @Override // P1.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(Double.valueOf(this.value));
                return Unit.INSTANCE;
            default:
                ((MutableState) this.target).setValue(Double.valueOf(this.value));
                return Unit.INSTANCE;
        }
    }

    public DoubleSetter(Function1 action1, double d) {
        this.kind = 0;
        this.target = action1;
        this.value = d;
    }
}
