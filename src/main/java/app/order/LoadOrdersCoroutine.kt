/*
 * When enabled, loads pending requests on the IO dispatcher into the items state, then fetches the
 * player profile and publishes its missing list as the result.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.CustomRequest
import app.api.fetchPendingRequests
import app.api.HttpHelper
import app.api.Order
import app.api.PlayerProfileFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadOrdersCoroutine(
    private val enabled: Boolean,
    private val itemsState: MutableState<List<CustomRequest>>,
    private val resultState: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When disabled, nothing is fetched and both states keep their values.
        if (!enabled) return
        val cookieManager = HttpHelper.cookieManager
        val result = withContext(Dispatchers.IO) { fetchPendingRequests() }
        // A null fetch shows as an empty list.
        itemsState.value = result ?: emptyList()
        val cookieManager2 = HttpHelper.cookieManager
        // This fetch runs on the caller's dispatcher, not on IO.
        val profile = PlayerProfileFetcher.fetch()
        // Falls back to certMissing when gateMissing is empty.
        val msg: Any = profile?.gateMissing?.takeIf { it.isNotEmpty() }
                ?: profile?.certMissing
                ?: emptyList<Any?>()
        resultState.value = msg
    }
}
