/*
 * Fetches the public dispute list on the IO dispatcher, publishes it into result, then clears
 * loading.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.DisputeListFetcher
import app.api.HttpHelper
import app.api.PublicDispute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 加载列表，结果为空时使用空列表
suspend fun loadPublicDisputes( result: MutableState<List<PublicDispute>>,
                      loading: MutableState<Boolean>) {
    val sid = HttpHelper.cookieManager
    val disputes = withContext(Dispatchers.IO) { DisputeListFetcher().fetch() }
    // A null fetch is stored as an empty list.
    result.value = disputes ?: emptyList()
    loading.value = false
}
