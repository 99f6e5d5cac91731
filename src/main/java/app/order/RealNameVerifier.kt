/*
 * Sets the busy flag for the whole flow and clears it on every exit path. Without a stored paid
 * payment number, it creates and pays a certify order and then starts certification with the new
 * number; otherwise it reuses the stored number. Once certification starts, it opens the returned
 * link and launches a refresher on the given scope, so this call returns without waiting for it.
 */
package app.order

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.CertifyInfo
import app.api.createCertifyPayment
import app.api.startCertify
import app.ui.loadCertifiedAccount
import app.ui.openLinkWithFallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 实人认证：没有已支付单号时先创建支付并完成支付，再发起认证；已有单号则直接发起认证。
suspend fun RealNameVerifier(context: Context, scope: CoroutineScope, APP_ID: String, AES_KEY: String, isCreatingAlipayCert: MutableState<Boolean>, alipayCertInfo: MutableState<CertifyInfo?>, refreshNonce: MutableState<Any?>, realNameInput: MutableState<String>, certRefreshNonce: MutableState<Any?>) {
    isCreatingAlipayCert.value = true
    // A blank stored number counts as missing, so it leads to a fresh payment.
    val effectivePaymentNo = alipayCertInfo.value?.paidPaymentNo?.takeIf { it.isNotBlank() }
    if (effectivePaymentNo == null) {
        val (paid, orderStr, paymentNo) = withContext(Dispatchers.IO) { createCertifyPayment(APP_ID, AES_KEY, realNameInput.value.trim()) }
        // When creation fails, the second value is shown as the error text instead of being used
        // as an order string.
        if (!paid) { isCreatingAlipayCert.value = false; Toast.makeText(context, orderStr, Toast.LENGTH_LONG).show(); return@RealNameVerifier }
        val vr = VerifyHelper.verify(context, orderStr)
        Toast.makeText(context, vr.message, Toast.LENGTH_SHORT).show()
        if (!vr.ok) { isCreatingAlipayCert.value = false; return@RealNameVerifier }
        // Uses the paymentNo returned by creation, not the number stored in alipayCertInfo.
        val (ok2, msg2, url) = withContext(Dispatchers.IO) { startCertify(paymentNo) }
        isCreatingAlipayCert.value = false
        // The certified account is reloaded before ok2 is checked, so the stored info is refreshed
        // even if starting certification fails.
        loadCertifiedAccount(refreshNonce, alipayCertInfo, certRefreshNonce)
        // This branch launches SessionRefresher, while the reuse branch below launches
        // StateRefresher; both receive refreshNonce.
        if (ok2) { openLinkWithFallback(context, url, msg2); Toast.makeText(context, "请在支付宝完成实人认证", Toast.LENGTH_LONG).show(); scope.launch { SessionRefresher(refreshNonce).run() } }
        else Toast.makeText(context, msg2, Toast.LENGTH_LONG).show()
        return@RealNameVerifier
    }
    val (ok3, msg3, url3) = withContext(Dispatchers.IO) { startCertify(effectivePaymentNo) }
    isCreatingAlipayCert.value = false
    if (ok3) {
        openLinkWithFallback(context, url3, msg3)
        Toast.makeText(context, "请在支付宝完成实人认证", Toast.LENGTH_LONG).show()
        scope.launch { StateRefresher(refreshNonce).run() }
    } else Toast.makeText(context, msg3, Toast.LENGTH_LONG).show()
}
