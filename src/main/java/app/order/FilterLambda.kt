/*
 * Refreshes the customer home. Invoked as kind 0, it sets refreshing and, in one coroutine,
 * reloads the price book and filters through WalletLoadCoroutine. It then loads the orders through
 * OrderLoader, resets the page to 0 and clears refreshing.
 */
package app.order

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.api.Order
import app.api.PriceBook
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The customer home's refresh (kind 0): the price book and the games, the customer's orders
 * (OrderLoader), and the page back to 0. A refresh already running is not started again.
 */
class FilterLambda(
    private val scope: CoroutineScope,
    private val refreshing: MutableState<Any?>,
    private val uiState: MutableState<Any?>,
    private val filters: MutableState<Any?>,
    private val orders: MutableState<Any?>,
    private val page: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any other kind does nothing, and while refreshing is true a second tap does nothing
        // until the first run ends.
        if (kind != 0 || refreshing.value == true) return
        refreshing.value = true
        scope.launch {
            // The steps run in order: the order load starts only after the price-book step
            // returns.
            WalletLoadCoroutine(uiState as MutableState<PriceBook?>, filters as MutableState<Map<Any?, Any?>>)(this)
            // The customer's orders are the home's game cards (OrderLoader); the records it loads too
            // are a player's, which a customer has none of.
            OrderLoader(refreshing as MutableState<Boolean>, orders as MutableState<List<Order>>, mutableStateOf(emptyList())).load(this)
            page.value = 0
            refreshing.value = false
        }
    }
}
