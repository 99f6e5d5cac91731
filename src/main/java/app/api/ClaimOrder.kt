/*
 * Posts a claim for a regular order id; any exception, even unparsable JSON on a 2xx reply,
 * becomes the network failure pair.
 */
package app.api

import org.json.JSONObject

/** 接单；返回是否成功及提示信息 */
suspend fun claimOrder(orderId: Int): Pair<Boolean, String> {
    return try {
        val token = ensureSession() ?: return false to "登录状态过期"
        val body = "csrf_token=${token.urlEncode()}&agree_safe=1"
        val (code, resp) = postForm("https://service.example/api/app/player/claim/$orderId", body)
        if (code in 200..299 && resp != null) {
            val obj = JSONObject(resp)
            // Unlike the custom claim, only message is read, so an error field in the reply is
            // ignored.
            obj.optBoolean("ok", false) to obj.optString("message", "")
        } else false to "接单请求失败"
    } catch (_: Exception) { false to "网络不通" }
}
