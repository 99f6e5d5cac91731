/*
 * Writes a fixed ChatItem into a MutableState when invoked, so a click can select that item.
 */
package app.order;

import app.api.ChatItem;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetValueAction implements Function0 {
    public final int branch;
    public final ChatItem item;
    public final MutableState tabState;

    public SetValueAction(ChatItem chatItem, MutableState selectedTab, int branch) {
        this.branch = branch;
        this.item = chatItem;
        this.tabState = selectedTab;
    }

    @Override
    public final Object invoke() {
        // Every branch value leads to the same write of item into tabState, and the result is Unit
        // in each case.
        switch (this.branch) {
            case 0:
                tabState.setValue(this.item);
                return Unit.INSTANCE;
            default:
                tabState.setValue(this.item);
                return Unit.INSTANCE;
        }
    }
}
