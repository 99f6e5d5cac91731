/*
 * When invoked, copies the captured name into nameState. It then builds a PriceItem from the
 * captured price, name and note plus the string currently held in valueState, and stores that item
 * in itemState. valueState is read at call time, not at construction, so later edits to that state
 * are picked up.
 */
package app.order;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.api.PriceItem;

public final class OrderSubmitAction implements Function0 {
    public final String name;
    public final double price;
    public final String note;
    public final MutableState nameState;
    public final MutableState valueState;
    public final MutableState itemState;

    public OrderSubmitAction(String name, double price, String note, MutableState nameState, MutableState valueState, MutableState itemState) {
        this.name = name;
        this.price = price;
        this.note = note;
        this.nameState = nameState;
        this.valueState = valueState;
        this.itemState = itemState;
    }

    @Override
    public final Object invoke() {
        MutableState nameState = this.nameState;
        String name = this.name;
        nameState.setValue(name);
        // The cast throws ClassCastException if the state holds a non-String; a null value passes
        // through into the PriceItem.
        String value = (String) this.valueState.getValue();
        PriceItem item = new PriceItem(this.price, value, name, this.note, "");
        this.itemState.setValue(item);
        return Unit.INSTANCE;
    }
}
