/*
 * Claims a custom order on the IO dispatcher with the loading flag raised during the call, then
 * shows a toast and reloads the related results.
 */
package app.order

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import results.fetchRelatedResults
import app.api.ApiClient
import app.api.claimCustomOrder
import app.api.CustomRequest

class AcceptOrderAction(private val request: CustomRequest, private val context: Context, private val loadingState: MutableState<Boolean>, private val resultState: MutableState<List<CustomRequest>>, private val messageState: MutableState<Int>) {
    suspend operator fun invoke() {
        loadingState.value = true
        val client = ApiClient.cookieManager
        val (success, message) = withContext(Dispatchers.IO) { claimCustomOrder(request.id) }
        loadingState.value = false
        // A blank server message falls back to a fixed success or failure text picked by the flag;
        // otherwise the server's message is shown.
        val toastText = if (message.isBlank()) if (success) "接单成功" else "接单失败" else message
        Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show()
        // This runs whether or not the claim succeeded, so the list reloads after a failure too.
        fetchRelatedResults(resultState, messageState)
    }

}
