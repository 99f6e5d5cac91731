/*
 * Files a dispute for one order: the order id goes into the URL path, while the CSRF token, reason
 * and description are URL-encoded into the form body and posted.
 */
package app.api

import org.json.JSONObject

/** 提交订单申诉 */
class DisputeSubmitter(
    private val reason: String,
    private val description: String,
    private val orderId: Int
) {
    suspend fun submit(): Pair<Boolean, String> {
        return try {
            val csrf = HttpHelper.ensureSession() ?: return Pair(false, "登录状态过期")
            val form = "csrf_token=${HttpHelper.urlEncode(csrf)}" +
                    "&reason=${HttpHelper.urlEncode(reason)}" +
                    "&description=${HttpHelper.urlEncode(description)}"
            val (status, body) = HttpHelper.postForm(
                "https://service.example/api/app/orders/$orderId/dispute", form
            )
            if (status !in 200..299 || body == null) return Pair(false, "提交失败")
            val data = JSONObject(body)
            val ok = data.optBoolean("ok", false)
            // The reply's message is preferred; if it is absent, its error text is used, and an
            // empty string if neither exists.
            val msg = data.optString("message", data.optString("error", ""))
            Pair(ok, msg)
        } catch (e: Exception) {
            Pair(false, "网络不通")
        }
    }
}
