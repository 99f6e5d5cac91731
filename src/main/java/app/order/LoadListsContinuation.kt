/*
 * Loads two lists one after the other on the IO dispatcher, both with an empty-string argument:
 * prices go into listState and hot players into searchState.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.HttpHelper
import app.api.FetchPrices
import app.api.HotPlayersFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadLists(
    listState: MutableState<List<Any?>?>,
    searchState: MutableState<List<Any?>?>,
    loadingState: MutableState<Boolean>
) {
    HttpHelper.cookieManager
    val value = withContext(Dispatchers.IO) { FetchPrices("") }
    listState.value = value ?: emptyList()
    HttpHelper.cookieManager
    val value2 = withContext(Dispatchers.IO) { HotPlayersFetcher("").fetch() }
    searchState.value = value2 ?: emptyList()
    // Loading ends only after both lists are stored, and null results have become empty lists, so
    // neither state is null once the flag drops.
    loadingState.value = false
}
