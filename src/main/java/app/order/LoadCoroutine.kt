/*
 * Loads the player-side orders with two ApiClient calls in sequence, the claimable pool first and
 * then the player's own orders. Neither state is written until both calls have returned.
 */
package app.order

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.ApiClient
import kotlin.coroutines.Continuation

/**
 * Loads the player's two order lists, as LaunchAction starts it (the continuation slot comes first
 * in its form): the pool into the first list, the player's own orders into the second; loaded turns
 * true once both are in, and the user hears when both came back empty.
 */
class LoadCoroutine(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val loaded: MutableState<Any?>,
    private val pool: MutableState<Any?>,
    private val mine: MutableState<Any?>,
    private val context: Context,
) : SuspendLambda(2) {
    override suspend fun run() {
        val orders = ApiClient.fetchClaimableOrders()
        val records = ApiClient.fetchPlayerOrders()
        pool.value = orders
        mine.value = records
        // loaded is set even when both lists are empty; the toast then only tells the user there
        // is nothing to show.
        loaded.value = true
        if (orders.isEmpty() && records.isEmpty()) Toast.makeText(context, "暂时没有订单", Toast.LENGTH_SHORT).show()
    }
}
