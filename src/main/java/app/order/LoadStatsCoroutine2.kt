/*
 * Fetches the notification count and list on the caller's dispatcher, holding the loading flag
 * true during the call.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.HttpHelper
import app.api.AppNotification
import kotlinx.coroutines.CoroutineScope

class LoadStatsCoroutine2(
    private val loadingState: MutableState<Boolean>,
    private val countState: MutableState<Int>,
    private val listState: MutableState<List<AppNotification>?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadingState.value = true
        val cookieManager = HttpHelper.cookieManager
        val result = HttpHelper.fetchNotifications()
        // A null result keeps the previous count and list, so only the loading flag changes.
        if (result != null) {
            countState.value = result.first
            listState.value = result.second
        }
        loadingState.value = false
    }
}
