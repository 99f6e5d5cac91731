package app.order;

import java.util.List;

/**
 * Every kind, default included, writes text into the state the same way; kind only tells instances
 * apart. A null text is written as is.
 */
public final class StringSetter implements P1.a_2 {
    public final int kind;
    public final String text;
    public final M.g0_2 state;

    public StringSetter(String str, M.g0_2 mutableState, int i) {
        this.kind = i;
        this.text = str;
        this.state = mutableState;
    }

    @Override // P1.a_2
    public final Object invoke() {
        C1.o_2 unit = C1.o_2.a;
        String str = this.text;
        M.g0_2 mutableState = this.state;
        // Kinds above 5 fall through to default with the same effect.
        switch (this.kind) {
            case 0:
                mutableState.setValue(str);
                return unit;
            case 1:
                mutableState.setValue(str);
                return unit;
            case 2:
                mutableState.setValue(str);
                return unit;
            case 3:
                List list = OrderScreens.orderStatuses;
                mutableState.setValue(str);
                return unit;
            case 4:
                mutableState.setValue(str);
                return unit;
            case 5:
                mutableState.setValue(str);
                return unit;
            default:
                mutableState.setValue(str);
                return unit;
        }
    }
}
