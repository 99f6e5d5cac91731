/*
 * Builds a suspend block that raises the loading flag, fills the price catalog, games, price
 * groups and balance states one fetch after another, then lowers the flag.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.ApiClient
import app.api.Game
import app.api.PriceBook
import app.api.PriceCatalogLoader
import app.api.PriceGroup
import kotlinx.coroutines.CoroutineScope

/**
 * A null game list becomes an empty list, and the balance falls back to 0 when the notifications
 * fetch returns null.
 */
fun LoadDataCoroutine(
    isLoading: MutableState<Boolean>,
    priceBook: MutableState<PriceBook?>,
    games: MutableState<List<Game>>,
    priceGroups: MutableState<List<PriceGroup>>,
    balance: MutableState<Int>,
): suspend CoroutineScope.() -> Unit = {
    isLoading.value = true
    priceBook.value = PriceCatalogLoader.loadCatalog(true)
    games.value = (ApiClient.fetchGames() ?: emptyList()).toList()
    priceGroups.value = ApiClient.fetchPriceGroups()
    balance.value = ApiClient.fetchNotifications()?.first ?: 0
    isLoading.value = false
}
