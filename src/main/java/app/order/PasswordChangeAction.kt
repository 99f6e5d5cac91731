/*
 * Submits a password change with the current, new and confirm passwords and the code, then shows
 * the returned message as a toast.
 */
package app.order

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.ApiClient
import app.ui.showToast

internal suspend fun PasswordChangeAction(
    busy: MutableState<String>,
    currentPassword: MutableState<String>,
    newPassword: MutableState<String>,
    confirmPassword: MutableState<String>,
    code: MutableState<String>,
    context: Context
) {
    // busy holds "pwd" while the request runs, then is emptied.
    busy.value = "pwd"
    val (ok, msg) = ApiClient.submitMessages("/api/app/account/password/change", mapOf("current_password" to currentPassword.value, "new_password" to newPassword.value, "confirm_password" to confirmPassword.value, "code" to code.value))
    busy.value = ""
    showToast(context, msg)
    // All four fields are cleared only on success; after a failure they keep what was typed.
    if (ok) { currentPassword.value = ""; newPassword.value = ""; confirmPassword.value = ""; code.value = "" }
}
