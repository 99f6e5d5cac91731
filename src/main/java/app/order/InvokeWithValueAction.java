/*
 * Calls onValue with the string fixed at construction and returns Unit. All three switch paths are
 * the same, so kind does not change the outcome.
 */
package app.order;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// 以固定值调用回调：kind 区分变体
public final class InvokeWithValueAction implements Function0 {
    public final int kind;
    public final Function1 onValue;
    public final String value;

    /**
     * Parameters arrive as kind, value, onValue, an order unlike the field declarations, so
     * callers must pass the string second.
     */
    public InvokeWithValueAction(int kind, String value, Function1 onValue) {
        this.kind = kind;
        this.onValue = onValue;
        this.value = value;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: { onValue.invoke(value); return Unit.INSTANCE; }
            case 1: { onValue.invoke(value); return Unit.INSTANCE; }
            default: { onValue.invoke(value); return Unit.INSTANCE; }
        }
    }
}
