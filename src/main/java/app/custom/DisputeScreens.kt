package app.custom

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.api.HttpHelper
import app.ui.PanelHeader
import app.util.ListUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** The helpers that the order's report and evidence-link actions call under this name, and the hot players' search. */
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

    /**
     * 热门打手 / 陪玩's head (J21): its title with 返回 (onAction), and a keyword over the players'
     * names and games that 搜索 hands to onResult (blank for every player).
     */
    @JvmStatic
    @Composable
    fun PlayerSearchScreen(onAction: () -> Unit, onResult: (String) -> Unit) {
        val keyword = remember { mutableStateOf("") }
        PanelHeader("热门打手 / 陪玩", "返回" to onAction)
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(keyword.value, { keyword.value = it }, Modifier.weight(1f), placeholder = { Text("打手名或游戏") }, singleLine = true)
            TextButton({ onResult(keyword.value.trim()) }) { Text("搜索") }
        }
    }
}
