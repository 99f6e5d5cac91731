/*
 * Fills a dispute's detail pair: first the reason already on the item, then the summary loaded by
 * id on the IO dispatcher. The state is written once, after the load.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api.DisputeItem
import app.api.DisputeSummaryLoader

suspend fun loadDisputeDetail(dispute: DisputeItem, detailState: MutableState<Pair<String?, String?>>) {
    val auth = ApiClient.cookieManager
    // A null result from the loader becomes failure text, so the second value of the pair is never
    // null.
    val detail = withContext(Dispatchers.IO) { DisputeSummaryLoader.load(dispute.id) } ?: "加载失败"
    val message = dispute.reason
    detailState.value = Pair(message, detail)
}
