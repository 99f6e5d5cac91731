package app.custom

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.HttpHelper
import app.util.ListUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** The helpers that the order's report and evidence-link actions call under this name. */
object DisputeScreens {
    @JvmStatic
    fun showToast(context: Context, text: String) = ListUtils.showToast(context, text)

    /** Loads a player's order again, as app.order.loadData does. */
    suspend fun loadData(orderId: Int, detail: MutableState<Any?>, message: MutableState<Any?>) = app.order.loadData(orderId, detail, message)

    /** The evidence links of an order (either party's), with their number; both stay as they were when the links cannot be read. */
    suspend fun loadLinks(orderId: Int, links: MutableState<Any?>, count: MutableState<Int>) {
        val list = withContext(Dispatchers.IO) {
            try {
                val a = JSONObject(HttpHelper.httpGet("${HttpHelper.BASE}/api/app/orders/$orderId/links") ?: return@withContext null).getJSONArray("links")
                (0 until a.length()).map { a.getJSONObject(it).optString("url") }
            } catch (_: Exception) {
                null
            }
        } ?: return
        links.value = list
        count.value = list.size
    }
}
