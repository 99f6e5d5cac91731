/*
 * Loads payment info for an order on the IO dispatcher and stores it in resultState. It marks
 * paidState only when nothing remains to pay; otherwise it passes a not-found message to
 * CheckoutScreens.launchLoad.
 */
package app.order

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.api.HttpHelper
import app.api.PayInfo
import app.api.PayOrderLoader
import app.boosterprofile.CheckoutScreens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun paymentQuery(
    orderId: Int,
    resultState: MutableState<PayInfo?>,
    paidState: MutableState<Boolean>,
    messenger: AccountHolder,
    snackbarState: SnackbarHostState,
) {
    // touches HttpHelper so it is initialized
    HttpHelper.cookieManager
    resultState.value = withContext(Dispatchers.IO) { PayOrderLoader(orderId).load() }
    val r = resultState.value
    // A needPay of 0.0 or below counts as paid, while a null result falls through to the message.
    if (r != null && r.needPay <= 0.0) { paidState.value = true }
    else CheckoutScreens.launchLoad(messenger, snackbarState, "还没查到支付结果")
}
