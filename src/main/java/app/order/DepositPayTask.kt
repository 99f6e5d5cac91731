/*
 * A busy flag is held while the payment record is created and the payment sheet runs. The blocking
 * steps run on IO, and the toasts and state writes happen on the calling context between them.
 */
package app.order

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.createDepositPayment as CreateDepositPayment
import app.api.DepositInfo
import app.api.FetchDepositCoroutine
import app.api.PlayerProfile
import app.api.ProfileStatusFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 押金支付：先创建支付记录(拿到 orderStr)，再调起支付宝支付，最后刷新押金和资料状态
suspend fun DepositPayTask(context: Context, isCreatingDeposit: MutableState<Boolean>, activity: Activity, depositInfo: MutableState<DepositInfo?>, profileStatus: MutableState<PlayerProfile?>) {
    isCreatingDeposit.value = true
    val (ok, orderStr) = withContext(Dispatchers.IO) { CreateDepositPayment() }
    // If creation fails, the busy flag is cleared before returning, and the returned string is
    // shown as the error, with a default text when it is blank.
    if (!ok) { isCreatingDeposit.value = false; Toast.makeText(context, orderStr.ifBlank { "创建支付失败" }, Toast.LENGTH_SHORT).show(); return@DepositPayTask }
    val result = withContext(Dispatchers.IO, AlipayPayCoroutine(activity, orderStr, null) as suspend CoroutineScope.() -> Map<String, String>?)
    isCreatingDeposit.value = false
    // A null result or a missing status gives an empty code. Only "9000" shows the success toast;
    // any other value, empty included, shows the not-completed toast with that code appended.
    val code = (result as Map<*, *>?)?.get("resultStatus") as String? ?: ""
    Toast.makeText(context, if (code == "9000") "押金支付成功" else "支付未完成（$code）", Toast.LENGTH_SHORT).show()
    // The deposit and the profile are refreshed whether or not the payment succeeded.
    depositInfo.value = withContext(Dispatchers.IO, FetchDepositCoroutine(2, null) as suspend CoroutineScope.() -> DepositInfo?)
    profileStatus.value = withContext(Dispatchers.IO) { ProfileStatusFetcher.fetch() }
}
