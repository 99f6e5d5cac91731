/*
 * Sends a daily report for an order on the IO dispatcher, with status set to report while the call
 * runs. It then toasts the server's message, or a fallback if that is blank, and clears the text
 * only on success.
 */
package app.order

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.Order
import app.api.reportOrder
import app.ui.SubmitHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Saves today's report on an order (FieldCheckAction 1); the text is cleared once it is in. */
suspend fun saveDailyReport(order: Order, status: MutableState<String>, text: MutableState<String>, context: Context) {
    status.value = "report"
    val (ok, msg) = withContext(Dispatchers.IO) { reportOrder(order.id, text.value) }
    status.value = ""
    SubmitHelper.showToast(context, msg.ifBlank { if (ok) "汇报已提交" else "提交失败" })
    if (ok) text.value = ""
}
