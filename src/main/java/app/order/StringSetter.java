/*
 * Writes a fixed string into a MutableState when invoked and returns Unit.
 */
package app.order;

import java.util.List;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StringSetter implements Function0 {
    public final int kind;
    public final String text;
    public final MutableState state;

    /**
     * The third argument only picks a switch case, and every case, the default included, performs
     * the same setValue, so any int gives the same effect.
     */
    public StringSetter(String str, MutableState mutableState, int i) {
        this.kind = i;
        this.text = str;
        this.state = mutableState;
    }

    @Override // P1.a_2
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String str = this.text;
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                // The text is stored as it is; nothing here checks it for null or content.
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
