/*
 * Submits a rating and comment for one order once a session token is available, returning success
 * and a message.
 */
package app.api

import org.json.JSONObject

// 评价订单（登录后）：POST /api/app/orders/<id>/rate，附 csrf_token、rating 与 comment。
object OrderRater {
    suspend fun rate(orderId: Int, rating: Int, comment: String): Pair<Boolean, String> = try {
        val token = ApiClient.ensureSession() ?: return false to "登录状态过期"
        // The rating is an Int and is inserted as is, while the token and the comment are
        // URL-encoded.
        val (code, body) = ApiClient.postForm("${ApiClient.BASE}/api/app/orders/$orderId/rate",
            "csrf_token=${ApiClient.urlEncode(token)}&rating=$rating&comment=${ApiClient.urlEncode(comment)}")
        if (code !in 200..299 || body == null) false to "提交失败"
        else { val o = JSONObject(body); o.optBoolean("ok", false) to o.optString("message", o.optString("error","")) }
    } catch (_: Exception) { false to "网络不通" }
}
