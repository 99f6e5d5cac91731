package app.order;

import app.api.ChatItem;

public final class SetValueAction implements P1.a_2 {
    public final int branch;
    public final ChatItem item;
    public final M.g0_2 tabState;

    public SetValueAction(ChatItem chatItem, M.g0_2 selectedTab, int branch) {
        this.branch = branch;
        this.item = chatItem;
        this.tabState = selectedTab;
    }

    /**
     * Both branches store item into tabState, so branch never changes the effect.
     */
    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                tabState.setValue(this.item);
                return C1.o_2.a;
            default:
                tabState.setValue(this.item);
                return C1.o_2.a;
        }
    }
}
