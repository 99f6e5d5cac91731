/*
 * Adapts refreshHall to the untyped states that LaunchAction holds. The four Any? states are cast
 * to the types refreshHall takes. Those generic casts are unchecked, so the states must really
 * hold a Boolean, two order lists and an Int, and a mismatch surfaces only when a state is read.
 */
package app.order

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

/**
 * The order hall's refresh, as LaunchAction starts it (the trailing null is the continuation slot
 * of its form): refreshHall, which loads the pool of orders to take, the player's own orders
 * and the unread count (into the fourth state, the hall's page) while refreshing is set.
 */
class StateUpdateCoroutine(
    private val refreshing: MutableState<Any?>,
    private val pool: MutableState<Any?>,
    private val mine: MutableState<Any?>,
    private val page: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : SuspendLambda(2) {
    @Suppress("UNCHECKED_CAST")
    override suspend fun run() {
        refreshHall(
            refreshing as MutableState<Boolean>, pool as MutableState<List<OrderItem>>,
            mine as MutableState<List<RecordItem>>, page as MutableState<Int>,
        )
    }
}
