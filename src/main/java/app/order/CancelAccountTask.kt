/*
 * Sends the typed phone and password confirmations to the account-cancel endpoint and marks the
 * shared loading key while the request runs. It always toasts the server message, and calls the
 * cancellation callback only on success.
 */
package app.order

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.HttpHelper
import app.ui.showToast

class `CancelAccountTask`(private val `onCancelled`: () -> Unit, private val `actionLoading`: MutableState<String>, private val `cancelPhoneInput`: MutableState<String?>, private val `cancelPasswordInput`: MutableState<String?>, private val `context`: Context) {
    suspend fun execute() {
        `actionLoading`.value = "cancel"
        val `res` = HttpHelper.submitMessages("/api/app/account/cancel", listOf("confirm_phone" to `cancelPhoneInput`.value, "confirm_password" to `cancelPasswordInput`.value))
        val `ok` = `res`.first
        val `msg` = `res`.second
        // This is cleared before the outcome is checked, so a failed request also releases the
        // loading key.
        `actionLoading`.value = ""
        showToast(`context`, `msg`)
        if (`ok`) {
            `onCancelled`()
        }
    }
}
