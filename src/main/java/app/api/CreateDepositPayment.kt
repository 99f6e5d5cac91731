/*
 * Requests a deposit payment order by posting the session's CSRF token, and returns a success flag
 * with the order string or a user-facing error text.
 */
package app.api

import org.json.JSONObject

/**
 * 创建充值支付订单
 * 返回 Pair(成功, 字符串) —— 成功时字符串是 order_string
 *        失败时字符串是错误提示
 */
internal suspend fun createDepositPayment(): Pair<Boolean, String> {
    return try {
        val csrf = ensureSession() ?: return Pair(false, "登录状态过期")
        val (code, raw) = postForm(
            "https://app.example/api/app/player/deposit/pay",
            "csrf_token=${urlEncode(csrf)}"
        )
        // A non-2xx status or missing body fails before JSON parsing; malformed JSON throws and
        // ends in the 网络不通 branch.
        if (code !in 200..299 || raw == null) return Pair(false, "创建支付失败")
        val j = JSONObject(raw)
        if (!j.optBoolean("ok")) {
            Pair(false, j.optString("error", "创建支付失败"))
        } else {
            Pair(true, j.optString("order_string", ""))
        }
    } catch (e: Exception) {
        Pair(false, "网络不通")
    }
}
