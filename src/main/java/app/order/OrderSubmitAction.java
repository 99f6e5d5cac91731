package app.order;

import C1.o_2;
import M.g0_2;
import P1.a_2;
import app.api.PriceItem;

public final class OrderSubmitAction implements a_2 {
    public final String name;
    public final double price;
    public final String note;
    public final g0_2 nameState;
    public final g0_2 valueState;
    public final g0_2 itemState;

    public OrderSubmitAction(String name, double price, String note, g0_2 nameState, g0_2 valueState, g0_2 itemState) {
        this.name = name;
        this.price = price;
        this.note = note;
        this.nameState = nameState;
        this.valueState = valueState;
        this.itemState = itemState;
    }

    /**
     * nameState is written first. A new PriceItem is then built from the current text of
     * valueState and stored in itemState.
     */
    @Override
    public final Object invoke() {
        g0_2 nameState = this.nameState;
        String name = this.name;
        nameState.setValue(name);
        // valueState must hold a String, or this cast throws.
        String value = (String) this.valueState.getValue();
        // The value read from valueState goes second, ahead of name, so the argument order differs
        // from the field order.
        PriceItem item = new PriceItem(this.price, value, name, this.note, "");
        this.itemState.setValue(item);
        return o_2.a;
    }
}
