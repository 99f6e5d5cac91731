/*
 * Runs a recharge in four steps: create an order for the amount, request payment through the
 * activity on the IO dispatcher, toast the outcome, then reload the wallet. stateA0 is true while
 * the order and payment steps run, and it is reset on both exit paths.
 */
package app.order

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.HttpHelper
import app.api.WalletInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 创建充值单 → 调起支付 → 提示支付结果 → 刷新钱包。
// Activity 用于调起支付。

suspend fun paymentCoroutine(
    amount: Double,
    context: Context,
    stateA0: MutableState<Boolean>,
    currentActivity: Activity,
    stateA3: MutableState<Boolean>,
    stateA2: MutableState<WalletInfo>,
) {
    stateA0.value = true
    val (orderOk, orderId) = HttpHelper.createRechargeOrder(amount)
    if (!orderOk) {
        stateA0.value = false
        Toast.makeText(context, orderId.ifBlank { "创建充值单失败" }, Toast.LENGTH_SHORT).show()
        return
    }
    val payRes = withContext(Dispatchers.IO) {
        HttpHelper.requestPayInfo(activity = currentActivity, orderString = orderId)
    }
    stateA0.value = false
    // A null result map gives an empty status, which shows as 支付未完成（）. Only the status 9000 counts
    // as success.
    val status = payRes?.get("resultStatus") ?: ""
    Toast.makeText(
        context,
        if (status == "9000") "支付成功，正在到账" else "支付未完成（$status）",
        Toast.LENGTH_SHORT,
    ).show()
    stateA3.value = false
    stateA2.value = HttpHelper.fetchWallet()
}
