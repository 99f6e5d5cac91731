/*
 * Requests a password-change code for the current password, with a marker in pwdCodeLoading while
 * it runs.
 */
package app.order

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.ApiClient
import app.ui.showToast

internal suspend fun PasswordCodeSender(
    pwdCodeLoading: MutableState<String>,
    currentPassword: MutableState<String>,
    context: Context
) {
    pwdCodeLoading.value = "pwdcode"
    // Only the message is kept, so the toast shows whether or not the call succeeded.
    val message = ApiClient.submitMessages("/api/app/account/password/send_code", mapOf("current_password" to currentPassword.value)).second
    pwdCodeLoading.value = ""
    showToast(context, message)
}
