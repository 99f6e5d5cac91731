package app.order

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.ApiClient
import app.ui.showToast

internal suspend fun PasswordChangeAction(
    phone: MutableState<String>,
    captcha: MutableState<String>,
    message: MutableState<String>,
    password: MutableState<String>,
    challengeId: MutableState<String>,
    context: Context
) {
    // phone serves as the busy marker here: "pwd" while the request runs, then emptied.
    phone.value = "pwd"
    val (ok, msg) = ApiClient.submitMessages("/api/app/account/password/change", mapOf("current_password" to captcha.value, "new_password" to message.value, "confirm_password" to password.value, "code" to challengeId.value))
    phone.value = ""
    showToast(context, msg)
    // Fields are cleared only on success, so a failed attempt keeps its input for correction.
    if (ok) { captcha.value = ""; message.value = ""; password.value = ""; challengeId.value = "" }
}
