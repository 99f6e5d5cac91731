/*
 * Submits the bill's trade number, amount, time and snapshot bytes for verification while a busy
 * flag is set. It reloads the certified account only when the submission succeeds.
 */
package app.order

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.CertifyInfo
import app.api.SubmitVerification
import app.ui.loadCertifiedAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PaymentSubmitTask(snapshot: ByteArray, context: Context, isUploadingAlipayBill: MutableState<Boolean>, alipayBillTradeNo: MutableState<String>, alipayBillAmount: MutableState<String>, alipayBillTime: MutableState<String>, refreshNonce: MutableState<Any?>, alipayCertInfo: MutableState<CertifyInfo?>, certRefreshNonce: MutableState<Any?>) {
    isUploadingAlipayBill.value = true
    val (ok, msg) = withContext(Dispatchers.IO) {
        // The trade number and amount are trimmed, but the time is passed exactly as entered.
        SubmitVerification(alipayBillTradeNo.value.trim(), alipayBillAmount.value.trim(), alipayBillTime.value, snapshot)
    }
    isUploadingAlipayBill.value = false
    // The returned message is shown on success and on failure alike, with no default for a blank
    // message.
    Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    if (ok) loadCertifiedAccount(refreshNonce, alipayCertInfo, certRefreshNonce)
}
