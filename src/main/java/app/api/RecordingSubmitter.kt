/*
 * Posts a recording URL for one order along with the session CSRF token, both URL-encoded, and
 * returns a success flag with a message.
 */
package app.api

import org.json.JSONObject

/** 代练接口：提交订单录屏链接。 */
class RecordingSubmitter(private val orderId: Int, private val url: String) {
    suspend fun submit(): Pair<Boolean, String> = try {
        val csrf = HttpHelper.ensureSession() ?: return false to "登录状态过期"
        val (code, body) = HttpHelper.postForm(
            "https://server.example/api/app/player/order/$orderId/recording",
            "csrf_token=${HttpHelper.urlEncode(csrf)}&url=${HttpHelper.urlEncode(url)}"
        )
        val j = if (code in 200..299 && body != null) JSONObject(body) else null
        // After a parsed response the message is the server's "error" field, which can be empty
        // even when ok is false.
        if (j != null) j.optBoolean("ok", false) to j.optString("error", "") else false to "提交失败"
    } catch (e: Exception) { false to "网络不通" }
}
