/*
 * Posts a recharge amount with the session's CSRF token and returns a success flag paired with
 * either the server's order_string or a failure message.
 */
package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.Locale

// 创建充值单
suspend fun CreateRechargeOrder(amount: Double): Pair<Boolean, String> =
    withContext(Dispatchers.IO) {
        try {
            val csrf = HttpHelper.ensureSession()
                ?: return@withContext false to "登录状态过期"
            // The amount is always sent with two decimals under a US locale, so 12.5 becomes
            // "12.50" and a comma decimal separator never appears.
            val body = "csrf_token=${HttpHelper.urlEncode(csrf)}&amount=${
                String.format(Locale.US, "%.2f", amount)
            }"
            val (code, text) = HttpHelper.postForm(
                "https://shop.example/api/app/recharge",
                body
            )
            if (code !in 200..299 || text == null) return@withContext false to "创建充值单失败"
            val obj = JSONObject(text)
            if (!obj.optBoolean("ok")) {
                return@withContext false to obj.optString("error", "创建充值单失败")
            }
            true to obj.optString("order_string", "")
        } catch (_: Exception) {
            false to "网络不通"
        }
    }
