package app.order

import androidx.compose.runtime.MutableState
import app.api.ChatListLoader
import app.api.NotificationsFetch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The player's messages refresh (kind 3): the order chats, then the notifications. */
class MessageLambda(
    private val scope: CoroutineScope,
    private val chats: MutableState<Any?>,
    private val notices: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind != 3) return
        scope.launch {
            chats.value = withContext(Dispatchers.IO) { ChatListLoader("player").load() } ?: emptyList<Any?>()
            notices.value = NotificationsFetch.fetch()?.second ?: emptyList<Any?>()
        }
    }
}
