/*
 * Click handler for an order-number field, with two modes selected by renderId. Mode 0 rejects a
 * blank order number by writing a fixed message into messageState. Otherwise it builds a
 * LoadDetailCoroutine over the address, order, note and message states. Any other mode trims the
 * number and builds a block for PublishTaskKt.PublishTask. Either block is passed, with the
 * captured scope, to Y1.w_2.r.
 */
package app.order;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class SubmitOrderAction implements Function0 {
    public final MutableState addressState;
    public final CoroutineScope scope;
    public final MutableState orderState;
    public final MutableState messageState;
    public final MutableState noteState;
    public final int renderId;

    /**
     * Parameters map in order to orderState, messageState, addressState and noteState. The first
     * parameter is stored as scope.
     */
    public SubmitOrderAction(CoroutineScope accountHolder, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int n) {
        this.renderId = n;
        this.scope = accountHolder;
        this.orderState = mutableState;
        this.messageState = mutableState2;
        this.addressState = mutableState3;
        this.noteState = mutableState4;
    }

    @Override
    public final Object invoke() {
        switch (this.renderId) {
            case 0: {
                MutableState mutableState = this.orderState;
                // isBlank counts empty and whitespace-only text as missing. For example, "  " sets
                // the fixed message and builds no coroutine.
                if (StringsKt.isBlank((String)mutableState.getValue())) {
                    this.messageState.setValue("\u8bf7\u8f93\u5165\u8ba2\u5355\u53f7");
                } else {
                    MutableState mutableState2 = this.addressState;
                    MutableState mutableState3 = this.noteState;
                    MutableState mutableState4 = this.messageState;
                    // The argument order here is address, order, note, message, not the field
                    // order.
                    LoadDetailCoroutine continuation = new LoadDetailCoroutine(mutableState2, mutableState, mutableState3, mutableState4);
                    Y1.w_2.r(this.scope, null, 0, continuation, 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                MutableState mutableState = this.orderState;
                // The number is trimmed once, at click time, so " A12 " becomes "A12". This mode
                // does not reject a blank entry, so it arrives as "".
                String orderNumber = StringsKt.trim((String)mutableState.getValue()).toString();
                MutableState mutableState2 = this.noteState;
                MutableState mutableState3 = this.messageState;
                MutableState mutableState4 = this.addressState;
                // PublishTask receives the trimmed string, then the message, address, order and
                // note states, in that order.
                Function2 continuation = (s, c) -> PublishTaskKt.PublishTask(orderNumber, mutableState3, mutableState4, mutableState, mutableState2, (Continuation) c);
                Y1.w_2.r(this.scope, null, 0, continuation, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
