/*
 * Asks the server to send a code to the email state's address, tagging the sending state while the
 * request runs, then clears it to an empty string and toasts the reply.
 */
package app.order

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.HttpHelper
import app.ui.showToast
import kotlinx.coroutines.CoroutineScope

class SendEmailCodeCoroutine(
    private val sendingState: MutableState<String?>,
    private val emailState: MutableState<String?>,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sendingState.value = "mailcode"
        val cookieManager = HttpHelper.cookieManager
        val value = emailState.value
        // The request runs on the caller's dispatcher.
        val result = HttpHelper.submitMessages("/api/app/account/email/send", mapOf(Pair("email", value)))
        val booleanValue = result.first
        val msg = result.second
        sendingState.value = ""
        showToast(context, msg)
    }
}
