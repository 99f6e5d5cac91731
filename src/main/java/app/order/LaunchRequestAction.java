/*
 * Click handler for a dispute item. On each invoke it builds a suspend block that calls
 * LoadDisputeDetailKt.loadDisputeDetail with the captured DisputeItem and MutableState. It passes
 * that block, together with the captured CoroutineScope, to Y1.w_2.r, then returns Unit.
 */
package app.order;

import androidx.compose.runtime.MutableState;
import app.api.DisputeItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchRequestAction implements Function0 {
    public final DisputeItem disputeItem;
    public final CoroutineScope scope;
    public final MutableState state;

    public LaunchRequestAction(CoroutineScope scope, DisputeItem disputeItem, MutableState mutableState) {
        this.scope = scope;
        this.disputeItem = disputeItem;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.state;
        DisputeItem disputeItem = this.disputeItem;
        // The block ignores its scope argument. It uses only the item, the state and the
        // continuation it is given.
        Function2 continuation = (s, c) -> LoadDisputeDetailKt.loadDisputeDetail(disputeItem, mutableState, (Continuation) c);
        Y1.w_2.r(this.scope, null, 0, continuation, 3);
        return Unit.INSTANCE;
    }
}
