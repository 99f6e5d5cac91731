/*
 * Sends the report for reportId with the token on the IO dispatcher, then toasts either the
 * success text or the server message, falling back to a generic failure text when that message is
 * blank. Only on success does it clear the submitting flag and report text, then reload dispute
 * data into the remaining and timer states.
 */
package app.order

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.HttpHelper
import app.api.reportOrder
import app.custom.DisputeScreens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun submitReportCoroutine(
    reportId: Int,
    token: String,
    context: Context,
    submittingState: MutableState<Boolean>,
    reportTextState: MutableState<String>,
    remainingState: MutableState<Any?>,
    timerState: MutableState<Any?>,
) {
    // touches HttpHelper so it is initialized
    HttpHelper.cookieManager
    val result = withContext(Dispatchers.IO) { reportOrder(reportId, token) }
    val ok = result.first
    val msg = if (ok) "汇报已提交" else result.second.ifBlank { "提交失败" }
    DisputeScreens.showToast(context, msg)
    if (ok) {
        submittingState.value = false
        reportTextState.value = ""
        DisputeScreens.loadData(reportId, remainingState, timerState)
    }
}
