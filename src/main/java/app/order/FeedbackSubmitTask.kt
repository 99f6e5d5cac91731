/*
 * Submits an order through OrderAccepter on the IO dispatcher while loadingState is true, then
 * toasts the returned message, or a fallback picked by success when that message is empty, and
 * reloads through loadData only on success.
 */
package app.order

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.OrderAccepter
import app.ui.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FeedbackSubmitTask(orderId: Int, loadingState: MutableState<Boolean>, context: Context, reloadState: MutableState<Any?>, refreshState: MutableState<Any?>) {
    loadingState.value = true
    val (ok, msg) = withContext(Dispatchers.IO) {
        OrderAccepter(orderId).accept()
    }
    loadingState.value = false
    showToast(context, msg.ifEmpty { if (ok) "已提交，等待顾客验收" else "提交失败" })
    if (ok) loadData(orderId, reloadState, refreshState)
}
