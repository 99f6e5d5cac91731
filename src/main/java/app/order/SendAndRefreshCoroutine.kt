/*
 * Sends a chat message for the order. On success it replaces the contents of messages with a fresh
 * fetch, but leaves them unchanged if that fetch returns null. On failure it shows a snackbar.
 */
package app.order

import androidx.compose.material3.SnackbarHostState
import app.api.ChatMessage
import app.api.HttpHelper
import app.api.Order
import kotlinx.coroutines.CoroutineScope

// 发送消息，成功后刷新消息列表；失败时提示。

suspend fun sendAndRefreshCoroutine(
    order: Order,
    text: String,
    messages: MutableList<ChatMessage>,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
) {
    val ok = HttpHelper.sendChatMessage(order.id, text)
    if (ok) {
        val list = HttpHelper.fetchChatMessages(orderId = order.id)
        if (list != null) { messages.clear(); messages.addAll(list) }
    } else {
        OrderScreens.showSnackbar(scope, snackbarHostState, "发送失败，检查网络")
    }
}
