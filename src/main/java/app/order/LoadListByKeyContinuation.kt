/*
 * Loads the list for key on the IO dispatcher. A null result is stored as an empty list, so
 * listState is never left null, and loadingState is cleared afterwards.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.ChatListLoader
import app.api.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadListByKey(key: String, listState: MutableState<List<Any?>?>, loadingState: MutableState<Boolean>) {
    HttpHelper.cookieManager
    val value = withContext(Dispatchers.IO) { ChatListLoader(key).load() }
    listState.value = value ?: emptyList()
    loadingState.value = false
}
