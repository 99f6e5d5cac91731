/*
 * Runs a checkout for one product type. It fetches an order string off the main thread, looks for
 * the hosting Activity, and runs the payment step with both. It then maps the returned
 * resultStatus to a snackbar message or to the completed flag. paySubmitting stays true from the
 * start until the order string fails or the payment step returns.
 */
package app.order

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.api.PayInfo
import app.api.PayOrderLoader
import app.api.OrderStringLoader
import app.boosterprofile.CheckoutScreens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class `PaymentOrderTask`(private val `productType`: Int, private val `context`: Context, private val `paySubmitting`: MutableState<Boolean>, private val `scope`: CoroutineScope, private val `snackbarHost`: SnackbarHostState, private val `paidOrder`: MutableState<PayInfo?>, private val `paymentCompleted`: MutableState<Boolean>) {
    suspend fun execute() {
        `paySubmitting`.value = true
        val `orderString` = withContext(Dispatchers.IO) { OrderStringLoader(`productType`).load() }
        // A null order string ends the flow early, after the busy flag is cleared.
        if (`orderString` == null) {
            `paySubmitting`.value = false
            CheckoutScreens.launchLoad(`scope`, `snackbarHost`, "支付宝下单失败，稍后再试")
            return
        }
        // Unwrap the context until the hosting Activity is found, if any
        var `act`: Activity? = null
        var `c`: Context = `context`
        // The loop stops at the first base context that is not a wrapper. An application context
        // therefore leaves act null, and that null is still passed to the payment step.
        while (c is ContextWrapper) {
            if (c is Activity) {
                `act` = c
                break
            }
            c = c.baseContext
        }
        val `resultMap` = withContext(Dispatchers.IO, PayCoroutine(`act`, `orderString`, null) as suspend CoroutineScope.() -> Map<String, String>?)
        `paySubmitting`.value = false
        val `status` = `resultMap`?.get("resultStatus") ?: ""
        when (`status`) {
            "9000" -> {
                val `payInfo` = withContext(Dispatchers.IO) { PayOrderLoader(`productType`).load() }
                `paidOrder`.value = `payInfo`
                // Completion needs a reloaded order whose needPay is zero or less. A null reload,
                // or needPay of 12.5 for example, only shows the funds-arriving notice.
                if (`payInfo` != null && `payInfo`.`needPay` <= 0.0) {
                    `paymentCompleted`.value = true
                } else {
                    CheckoutScreens.launchLoad(`scope`, `snackbarHost`, "支付成功，正在到账，稍后点「我已完成支付」")
                }
            }
            "6001" -> CheckoutScreens.launchLoad(`scope`, `snackbarHost`, "已取消支付")
            "8000" -> CheckoutScreens.launchLoad(`scope`, `snackbarHost`, "支付处理中，稍后点「我已完成支付」")
            "4000" -> CheckoutScreens.launchLoad(`scope`, `snackbarHost`, "支付失败（4000），请确认支付宝已安装")
            else -> {
                // The result's memo is preferred. Without a memo, a blank status shows the unknown
                // text and any other status code is shown as it is.
                val `memo` = `resultMap`?.get("memo") ?: if (`status`.isBlank()) "未知" else `status`
                CheckoutScreens.launchLoad(`scope`, `snackbarHost`, "支付未完成：" + `memo`)
            }
        }
    }
}
