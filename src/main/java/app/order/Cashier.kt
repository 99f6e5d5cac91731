/*
 * Wires the cashier's actions to the handlers that do the work. The confirm and balance-switch
 * factories cast SubmitInputAction and UriPickerCallback to the function types the screen calls.
 * PaymentStatusClick launches PaymentOrderTask for the Alipay payment. All three paths share the
 * same paid and info states, so whichever one completes the order flips paid for the screen.
 * launchLoad and formatMoney pass straight through to CheckoutScreens and AmountUtils.
 */
package app.order

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.api.PayInfo
import app.boosterprofile.AmountUtils
import app.boosterprofile.CheckoutScreens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The scope BalanceDeductTask and paymentQuery show their snackbars from, under the name they take it by. */
typealias AccountHolder = CoroutineScope

/** Shows text in host's snackbar, launched from scope (CheckoutScreens.launchLoad), as BalanceDeductTask calls it. */
fun launchLoad(scope: CoroutineScope, host: SnackbarHostState, text: String) = CheckoutScreens.launchLoad(scope, host, text)

/**
 * Money text for the cashier, exactly as AmountUtils.formatMoney renders it.
 */
fun formatMoney(v: Double): String = AmountUtils.formatMoney(v)

/** 我已完成支付: SubmitInputAction's branch 1 asks whether the order is paid (paymentQuery) and sets paid if so, info to its pay info. */
@Suppress("UNCHECKED_CAST")
fun PaymentConfirmAction(scope: CoroutineScope, orderId: Int, info: MutableState<*>, paid: MutableState<Boolean>, snackbar: SnackbarHostState) =
    SubmitInputAction(scope, orderId, info, paid, snackbar) as () -> Unit

/**
 * The cashier's balance switch: UriPickerCallback's id 0 deducts the amount from the balance for the
 * order (BalanceDeductTask), busy in pending; a full payment sets paid, a part one updates info.
 */
@Suppress("UNCHECKED_CAST")
fun BalanceDeductionAction(scope: CoroutineScope, orderId: Int, order: PayInfo, pending: MutableState<Boolean>, snackbar: SnackbarHostState, paid: MutableState<Boolean>, info: MutableState<*>) =
    UriPickerCallback(scope, orderId, order, pending, snackbar, paid, info) as (Double) -> Unit

/** 支付宝支付: the order's Alipay payment (PaymentOrderTask), busy in loading; paid is set once it is. */
class PaymentStatusClick(
    private val scope: CoroutineScope,
    private val orderId: Int,
    private val context: Context,
    private val loading: MutableState<Any?>,
    private val snackbar: SnackbarHostState,
    private val info: MutableState<Any?>,
    private val paid: MutableState<Any?>,
) : () -> Unit {
    /**
     * The unchecked casts only relabel the states held as MutableState<Any?>; PaymentOrderTask
     * then reads and writes them as Boolean and PayInfo?.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Each click launches a new coroutine in scope, so the task is cancelled together with
        // that scope.
        scope.launch {
            PaymentOrderTask(orderId, context, loading as MutableState<Boolean>, scope, snackbar, info as MutableState<PayInfo?>, paid as MutableState<Boolean>).execute()
        }
    }
}
