/*
 * Sends an order's recording link off the main thread and shows the result as a toast. status is
 * set to "rec" while the call runs and is cleared afterwards.
 */
package app.order

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.ApiClient
import app.api.Order
import app.api.RecordingSubmitter
import app.ui.SubmitHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubmitRecordTask(
    private val order: Order,
    private val status: MutableState<String>,
    private val input: MutableState<String>,
    private val appContext: Context,
) {
    suspend operator fun invoke() {
        status.value = "rec"
        val link = input.value
        val r = withContext(Dispatchers.IO) { RecordingSubmitter(order.id, link).submit() }
        status.value = ""; val (ok, msg) = r
        // A blank message from the submitter is replaced by a fixed success or failure text,
        // chosen by ok.
        SubmitHelper.showToast(appContext, msg.ifBlank { if (ok) "录屏已提交" else "提交失败" })
    }
}
