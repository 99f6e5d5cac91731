/*
 * Fills two UI states in order. First, accountState gets PriceCatalogLoader.loadCatalog(false) in
 * the caller's context. Then FetchGamesCoroutine(2, null) runs on Dispatchers.IO, and its list of
 * pairs becomes pricesState.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.FetchGamesCoroutine
import app.api.HttpHelper
import app.api.PriceBook
import app.api.PriceCatalogLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the price book, then the price list (as a map) on the IO dispatcher. */
class WalletLoadCoroutine(
    @JvmField val accountState: MutableState<PriceBook?>,
    @JvmField val pricesState: MutableState<Map<Any?, Any?>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        accountState.value = PriceCatalogLoader.loadCatalog(false)
        HttpHelper.cookieManager
        @Suppress("UNCHECKED_CAST")
        val list = withContext(
            Dispatchers.IO,
            FetchGamesCoroutine(2, null) as suspend CoroutineScope.() -> List<Pair<Any?, Any?>>?,
        )
        // A null list gives an empty map. When keys repeat, toMap keeps the last pair, so
        // [(a,1),(a,2)] becomes {a=2}.
        pricesState.value = (list ?: emptyList()).toMap()
    }
}
