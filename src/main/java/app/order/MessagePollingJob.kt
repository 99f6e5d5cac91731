/*
 * Marks one conversation as read for the given account, then polls its messages on the IO
 * dispatcher every four seconds. Each non-null result is stored, and the list scrolls to the
 * newest item. The loop has no exit condition, so it stops only when the coroutine running it is
 * cancelled, which delay honours.
 */
package app.order

import app.api.ApiClient
import app.api.ChatMessagesLoader
import app.api.markChatRead
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

class MessagePollingJob(
    private val conversationId: Int,
    private val account: String,
    private val viewModel: LazyListState,
    private val messagesState: MutableState<List<ConversationMessage>>
) : SuspendLambda(2) {
    override suspend fun run() {
        val cookieManager = ApiClient.cookieManager
        // Chat read mark request.
        withContext(Dispatchers.IO) {
            markChatRead(conversationId, account)
        }
        while (true) {
            // Chat message loader call.
            val refreshed = withContext(Dispatchers.IO) {
                ChatMessagesLoader(conversationId, 0).load()
            }
            if (refreshed != null) {
                messagesState.value = refreshed
            }
            // Branch: messagesState.value.isNotEmpty()
            if (messagesState.value.isNotEmpty()) {
                // With five messages the last index is 4. The scroll also runs when a poll
                // returned null but earlier messages are still held.
                val lastIndex = messagesState.value.size - 1
                // Scroll to the newest message.
                viewModel.animateScrollToItem(lastIndex)
            }
            // Coroutine delay.
            delay(4000L)
        }
    }
}
