/*
 * Sends the trimmed message text on IO, with the busy flag set only around the send.
 */
package app.order

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.ServiceMessageSender
import app.ui.requestPair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 提交消息：成功后清空输入并刷新消息状态，失败则提示
suspend fun SubmitFeedbackTask(orderId: String, context: Context, isSubmittingMessage: MutableState<Boolean>, messageText: MutableState<String>, messageStatus: MutableState<Any?>, messageStatusFull: MutableState<Any?>) {
    isSubmittingMessage.value = true
    val (ok, errMsg) = withContext(Dispatchers.IO) { ServiceMessageSender(messageText.value.trim()).send() }
    isSubmittingMessage.value = false
    // The input is cleared only on success, so on failure the text stays in place. A blank error
    // falls back to a default failure text.
    if (ok) { messageText.value = ""; requestPair(messageStatus, messageStatusFull) }
    else Toast.makeText(context, errMsg.ifBlank { "提交失败" }, Toast.LENGTH_SHORT).show()
}
