package app.order;

/**
 * Kind 0 hands the value to a callback, and kind 1 writes it into a state. The constructor used
 * picks the kind.
 */
public final class DoubleSetter implements P1.a_2 {
    public final int kind;
    public final double value;
    public final Object target;

    public DoubleSetter(double d, M.g0_2 mutableState) {
        this.kind = 1;
        this.value = d;
        this.target = mutableState;
    }

    @Override // P1.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((P1.c_2) this.target).invoke(Double.valueOf(this.value));
                return C1.o_2.a;
            default:
                ((M.g0_2) this.target).setValue(Double.valueOf(this.value));
                return C1.o_2.a;
        }
    }

    public DoubleSetter(P1.c_2 action1, double d) {
        this.kind = 0;
        this.target = action1;
        this.value = d;
    }
}
