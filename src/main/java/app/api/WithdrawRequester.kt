/*
 * Requests an Alipay withdrawal by collecting the form fields as key/value pairs, URL-encoding
 * every key and value, and posting them with the session CSRF token. The result is a success flag
 * together with the server's "message" field.
 */
package app.api

import org.json.JSONObject
import java.util.Locale

/** 钱包接口：申请提现。 */
class WithdrawRequester(
    private val amount: Double,
    private val alipayAccount: String,
    private val alipayName: String,
    private val password: String
) {
    suspend fun requestWithdraw(): Pair<Boolean, String> = try {
        val csrf = HttpHelper.ensureSession() ?: return false to "登录状态过期"
        val parts = mutableListOf<Pair<String, String>>()
        parts.add("csrf_token" to csrf)
        // Locale.US keeps the decimal separator a dot with two places, so an amount of 5 is sent
        // as "5.00".
        parts.add("amount" to String.format(Locale.US, "%.2f", amount))
        // The ownership confirmation and the payment method are fixed values sent on every
        // request.
        parts.add("confirm_identity_ownership" to "1")
        parts.add("payment_method" to "alipay")
        parts.add("alipay_account" to alipayAccount)
        parts.add("alipay_name" to alipayName)
        // A blank password is left out of the form completely instead of being sent empty.
        if (password.isNotBlank()) {
            parts.add("password" to password)
        }
        val (code, body) = HttpHelper.postForm(
            "https://server.example/api/app/player/withdraw",
            parts.joinToString("&") { "${HttpHelper.urlEncode(it.first)}=${HttpHelper.urlEncode(it.second)}" }
        )
        val j = if (code in 200..299 && body != null) JSONObject(body) else null
        // The text is read from "message", not from "error" as in the other posting calls.
        if (j != null) j.optBoolean("ok", false) to j.optString("message", "") else false to "提交失败"
    } catch (e: Exception) { false to "网络不通" }
}
