/*
 * Zero-argument callback whose behaviour depends on kind. Kind 0 clears the flag through
 * AmountUtils.setFlag and then calls onProceed, kind 1 calls onProceed only while the flag reads
 * false, and any other kind treats flagState as holding an Order.
 */
package app.order;

import androidx.compose.runtime.MutableState;
import app.api.Order;
import app.boosterprofile.AmountUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// 条件回调：kind 区分变体
public final class ConditionalResetAction implements Function0 {
    public final int kind;
    public final Function0 onProceed;
    public final MutableState flagState;
    public ConditionalResetAction(Function0 onProceed, MutableState flagState, int kind) {
        this.kind = kind;
        this.onProceed = onProceed;
        this.flagState = flagState;
    }
    @Override
    public Object invoke() {
        switch (kind) {
            case 0: { AmountUtils.setFlag(this.flagState, false); onProceed.invoke(); return Unit.INSTANCE; }
            case 1: { if (!((Boolean) this.flagState.getValue()).booleanValue()) {
                onProceed.invoke();
            }
        return Unit.INSTANCE; }
        // With a pending Order, the first call only clears it to null. onProceed runs on the next
        // call, once the state is null.
        default: { MutableState flagState = this.flagState;
        if (((Order) flagState.getValue()) != null) {
            flagState.setValue(null);
        } else {
            onProceed.invoke();
        }
        return Unit.INSTANCE; }
        }
    }
}
