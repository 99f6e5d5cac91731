/*
 * Sends the typed email and code to the verify endpoint and marks the sending state while the
 * request runs.
 */
package app.order

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.ApiClient
import app.ui.showToast

internal suspend fun verifyEmailCoroutine(emailSendingState: MutableState<String>, emailInputState: MutableState<String>, emailCodeInputState: MutableState<String>, context: Context) {
    emailSendingState.value = "mail"
    val body = ApiClient.submitMessages("/api/app/account/email/verify", listOf("email" to emailInputState.value, "code" to emailCodeInputState.value))
    // The server's message is always toasted, and the code field is cleared only when the first
    // value reports success.
    emailSendingState.value = ""; showToast(context, body.second); if (body.first) emailCodeInputState.value = ""
}
