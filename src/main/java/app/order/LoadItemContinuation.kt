/*
 * Fetches the public profile for itemId on the IO dispatcher and stores it in itemState, and only
 * then sets loadingState to false.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.HttpHelper
import app.api.playerDetailFetch
import app.api.PlayerPublicProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadItem(itemId: Int, itemState: MutableState<PlayerPublicProfile?>, loadingState: MutableState<Boolean>) {
    HttpHelper.cookieManager
    val value = withContext(Dispatchers.IO) { playerDetailFetch(itemId) }
    itemState.value = value
    loadingState.value = false
}
