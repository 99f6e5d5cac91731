/*
 * Opens a chat from the list in one coroutine. It marks the chat read for the user's role and
 * loads the messages on the IO dispatcher. It stores them both under the order id in the per-order
 * map and in the open thread. It then reloads the chat list for the same role.
 */
package app.order

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.api.ChatItem
import app.api.ChatListLoader
import app.api.ChatMessagesLoader
import app.api.UserProfile
import app.api.markChatRead
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Opens an order's chat: marks it read, loads its messages into the thread state and under the
 * order id in the map, and reloads the chat list so its unread count clears.
 */
class ChatMessage(
    private val user: UserProfile,
    private val scope: CoroutineScope,
    private val threads: SnapshotStateMap<Any?, Any?>,
    private val context: Context,
    private val chats: MutableState<Any?>,
    private val thread: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(chat: Any?) {
        val orderId = (chat as ChatItem).orderId
        // The role decides whose side is marked read and whose chat list is reloaded.
        val role = if (user.isPlayerAccount) "player" else "customer"
        scope.launch {
            markChatRead(orderId, role)
            val messages = withContext(Dispatchers.IO) { ChatMessagesLoader(orderId, 0).load() }
            if (messages == null) {
                Toast.makeText(context, "消息加载失败", Toast.LENGTH_SHORT).show()
                return@launch
            }
            threads[orderId] = messages
            thread.value = messages
            // A null reload leaves the previous list in place instead of clearing it.
            chats.value = withContext(Dispatchers.IO) { ChatListLoader(role).load() } ?: chats.value
        }
    }
}
