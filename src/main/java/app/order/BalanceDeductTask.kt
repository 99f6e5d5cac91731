/*
 * Deducts an amount from a user's balance by calling balancePayment on the IO dispatcher while
 * loadingState is true. A null reply reports failure through launchLoad, a paid flag sets
 * paidState, and otherwise userState receives a copy of order with the returned figures.
 */
package app.order

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.api.balancePayment
import app.api.PayInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BalanceDeductTask(
    userId: Int,
    amount: Double,
    order: PayInfo,
    loadingState: MutableState<Boolean>,
    host: AccountHolder,
    onError: SnackbarHostState,
    paidState: MutableState<Boolean>,
    userState: MutableState<PayInfo>
) {
    loadingState.value = true
    val result = withContext(Dispatchers.IO) { balancePayment(amount, userId) }
    loadingState.value = false
    if (result == null) {
        launchLoad(host, onError, "余额抵扣失败，稍后再试")
        return
    }
    if (result.optBoolean("paid")) {
        paidState.value = true
        return
    }
    val balanceUsed = result.optDouble("balance_used", 0.0)
    val needPay = result.optDouble("need_pay", 0.0)
    // A missing balance keeps the order's old value, while a missing balance_used or need_pay
    // becomes 0.0.
    userState.value = order.copy(
        balance = result.optDouble("balance", order.balance),
        balanceUsed = balanceUsed,
        needPay = needPay
    )
    launchLoad(host, onError, "已抵扣 ￥${formatMoney(balanceUsed)}，还需支付宝付 ￥${formatMoney(needPay)}")
}
