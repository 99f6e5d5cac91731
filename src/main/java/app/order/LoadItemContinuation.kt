package app.order

import androidx.compose.runtime.MutableState
import app.api.HttpHelper
import app.api.PlayerDetailFetch
import app.api.PlayerProfile2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadItem(itemId: Int, itemState: MutableState<PlayerProfile2?>, loadingState: MutableState<Boolean>) {
    HttpHelper.cookieManager
    val value = withContext(Dispatchers.IO) { PlayerDetailFetch(itemId) }
    itemState.value = value
    loadingState.value = false
}
