/*
 * Loads the data behind the notices screen in three steps: notices, game titles and a price
 * catalog. Each result is written into its own Compose state as soon as it arrives. The loading
 * flag clears only after the last step, so the spinner covers all three loads.
 */
package app.order

import app.api.ApiClient
import app.api.loadCoupons
import app.api.FetchGamesCoroutine
import app.api.PriceBook
import app.api.PriceCatalogLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState

class LoadNoticesJob(
    private val noticesState: MutableState<List<OrderListItem>>,
    private val titlesState: MutableState<List<String>>,
    private val profileState: MutableState<PriceBook?>,
    private val loadingState: MutableState<Boolean>
) : SuspendLambda(2) {
    override suspend fun run() {
        val cookieManager = ApiClient.cookieManager
        // Notice loader call.
        val notices = withContext(Dispatchers.IO) {
            loadCoupons()
        }
        // A null notice result becomes an empty list, so the screen shows its empty state.
        noticesState.value = notices ?: emptyList()
        val cookieManager2 = ApiClient.cookieManager
        // Game list fetch.
        val games = withContext(Dispatchers.IO) {
            (FetchGamesCoroutine(2, null) as suspend CoroutineScope.() -> List<Pair<String, String>>?)(this)
        }
        // Branch: games != null
        titlesState.value = if (games != null) {
            // Each game entry is a pair, and only its first component is kept as a title. For
            // example, two pairs give two titles in the same order.
            games.map { it.first }
        } else {
            emptyList()
        }
        profileState.value = PriceCatalogLoader.loadCatalog(false)
        loadingState.value = false
    }
}
