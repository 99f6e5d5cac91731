/*
 * Uploads an order's completion screenshot on the IO dispatcher, with status set to "complete"
 * only during the call, then toasts the outcome and sets doneFlag only on success.
 */
package app.order

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.HttpHelper
import app.api.Order
import app.api.OrderProofUpload
import app.ui.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 上传完成截图（status='complete'）
suspend fun uploadCompleteScreenshot( order: Order, imageBytes: ByteArray, status: MutableState<String>, context: Context, doneFlag: MutableState<Boolean>) {
    status.value = "complete"
    val sid = HttpHelper.cookieManager
    val (ok, statusText) = withContext(Dispatchers.IO) {
        OrderProofUpload(order.id, "complete", "complete.jpg", imageBytes)
    }
    status.value = ""
    // A non-blank server text wins; otherwise ok picks the success or failure wording.
    val msg = if (statusText.isNotBlank()) statusText else if (ok) "完成截图已上传" else "上传失败"
    showToast(context, msg)
    if (ok) doneFlag.value = true
}
