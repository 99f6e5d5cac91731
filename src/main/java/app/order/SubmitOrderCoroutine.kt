/*
 * Creates a payment task for the request on the IO dispatcher, toasts its message, passes a
 * positive returned number to the callback, then reloads amounts into the two states.
 */
package app.order

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.CustomRequest
import app.api.HttpHelper
import app.api.CreatePaymentTask
import app.boosterprofile.AmountUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubmitOrderCoroutine(
    private val request: CustomRequest,
    private val context: Context,
    private val onResult: (Int) -> Unit,
    private val messageState: MutableState<Any?>,
    private val resultState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cookieManager = HttpHelper.cookieManager
        val result = withContext(Dispatchers.IO) { CreatePaymentTask(request.id).run() }
        val booleanValue = result.first
        val intValue = result.second
        // A blank message becomes a default text for success or failure; e.g. (true, 12, "")
        // toasts the success text and calls onResult(12).
        val msg = result.third.ifBlank {
            if (booleanValue) "订单已生成" else "失败"
        }
        android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_LONG).show()
        if (booleanValue && intValue > 0) onResult.invoke(intValue)
        // Runs after each returned result, success or not.
        AmountUtils.reload(messageState, resultState)
    }
}
