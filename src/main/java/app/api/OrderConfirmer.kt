/*
 * Confirms acceptance of one order by posting only the session's CSRF token to that order's
 * confirm_accept endpoint, then returns the reply's ok flag and message.
 */
package app.api

import org.json.JSONObject

/** 确认接受订单 */
class OrderConfirmer(private val orderId: Int) {
    suspend fun confirm(): Pair<Boolean, String> {
        return try {
            val csrf = HttpHelper.ensureSession() ?: return Pair(false, "登录状态失效")
            val (status, body) = HttpHelper.postForm(
                "https://service.example/api/app/orders/$orderId/confirm_accept",
                "csrf_token=${HttpHelper.urlEncode(csrf)}"
            )
            // A non-2xx status or a missing body counts as failure without parsing JSON.
            if (status !in 200..299 || body == null) return Pair(false, "提交失败")
            val data = JSONObject(body)
            val ok = data.optBoolean("ok", false)
            val msg = data.optString("message", data.optString("error", ""))
            Pair(ok, msg)
        } catch (e: Exception) {
            Pair(false, "网络不通")
        }
    }
}
