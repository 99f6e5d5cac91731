/*
 * Submits acceptance for one order on the IO dispatcher, showing progress through a shared status
 * string and the outcome through a toast. The status holds a marker only while the request runs.
 * onDone fires only after a successful submission.
 */
package app.order

import android.content.Context
import app.api.ApiClient
import app.api.Order
import app.api.OrderAccepter
import app.ui.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState

class AcceptanceSubmitJob(
    private val request: Order,
    private val onDone: () -> Unit,
    private val status: MutableState<String>,
    private val context: Context
) : SuspendLambda(2) {
    override suspend fun run() {
        // Status state assignment.
        status.value = "accept"
        val cookieManager = ApiClient.cookieManager
        // Acceptance submission call.
        val result = withContext(Dispatchers.IO) {
            OrderAccepter(request.id).accept()
        }
        val success = result.first
        var errorMessage = result.second
        status.value = ""
        // Branch: errorMessage.isBlank()
        if (errorMessage.isBlank()) {
            // A non-blank server message is shown as is. Otherwise a default text is picked from
            // the success flag, so the toast is never empty.
            errorMessage = if (success) {
                "已提交验收"
            } else {
                "提交失败"
            }
        }
        showToast(context, errorMessage)
        // Branch: success
        if (success) {
            onDone()
        }
    }
}
