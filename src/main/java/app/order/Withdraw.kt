/*
 * Sends a withdrawal to the entered Alipay account after checking that a login password was typed.
 * The request runs on the IO dispatcher through WithdrawRequester, and its (success, message) pair
 * drives a toast. On success, loading is cleared and AmountUtils reloads the method, item and
 * account states.
 */
package app.order

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api.WithdrawRequester
import app.boosterprofile.AmountUtils

suspend fun withdraw(
    context: Context,
    value: Double,
    password: MutableState<String>,
    account: MutableState<String>,
    accountName: MutableState<String>,
    loading: MutableState<Boolean>,
    typeCode: MutableState<PaymentMethod?>,
    itemName: MutableState<String>
) {
    val pwd = password.value
    // An empty or whitespace-only password stops here with a short toast, before any request is
    // made.
    if (pwd.isNullOrBlank()) {
        Toast.makeText(context, "请输入登录密码确认提现", Toast.LENGTH_SHORT).show()
        return
    }
    val auth = ApiClient.cookieManager
    val alipayAccount = account.value.trim()
    val alipayName = accountName.value.trim()
    val result = withContext(Dispatchers.IO) {
        WithdrawRequester(value, alipayAccount, alipayName, pwd).requestWithdraw()
    }
    val success = result.first
    val rawMessage = result.second
    // This uses the same fallback as the form submission: a blank message becomes the fixed
    // success or failure text.
    val message = if (rawMessage.isNullOrBlank()) {
        if (success) "已提交" else "提交失败"
    } else {
        rawMessage
    }
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    // loading is set to false only on this success path.
    if (success) {
        loading.value = false
        AmountUtils.reloadAfterWithdraw(typeCode, itemName, account, accountName)
    }
}
