/*
 * Posts an apply-player form with no fields and shows the server's message as a long toast; on
 * success it reloads the user info and then calls onSuccess.
 */
package app.order

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.ApiClient
import app.api.Session

class ApplyPlayerAction(private val context: Context, private val onSuccess: () -> Unit, private val loadingState: MutableState<Boolean>, private val resultState: MutableState<Session?>) {
    suspend operator fun invoke() {
        loadingState.value = true
        val client = ApiClient.cookieManager
        val (success, message) = ApiClient.postForm("/api/app/customer/apply-player", emptyList())
        loadingState.value = false
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_LONG).show()
        if (success) {
            val cookie = ApiClient.cookieManager
            // This runs only on success, and the session state is set before onSuccess, so the
            // callback already sees the new value.
            resultState.value = ApiClient.fetchUserInfo()
            onSuccess()
        }
    }

}
