/*
 * Both network calls run one after the other on the IO dispatcher, so the reload starts only after
 * the send has returned.
 */
package app.order

import app.api.ApiClient
import app.api.ChatMessagesLoader
import app.api.SendChatMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState

/**
 * Sends text as a message, then reloads the conversation once.
 */
class ChatHistoryLoadJob(
    private val conversationId: Int,
    private val text: String,
    private val loadingState: MutableState<Boolean>,
    private val messagesState: MutableState<List<ConversationMessage>?>
) : SuspendLambda(2) {
    override suspend fun run() {
        val cookieManager = ApiClient.cookieManager
        // Chat send call.
        withContext(Dispatchers.IO) {
            SendChatMessage(conversationId, text).send()
        }
        // The loading flag clears once the send returns and before the reload, so the UI is
        // released without waiting for the refresh.
        loadingState.value = false
        val cookieManager2 = ApiClient.cookieManager
        // Second chat loader call.
        val refreshed = withContext(Dispatchers.IO) {
            ChatMessagesLoader(conversationId, 0).load()
        }
        // Branch: refreshed != null
        if (refreshed != null) {
            // A null reload leaves the messages already shown in place.
            messagesState.value = refreshed
        }
    }
}
