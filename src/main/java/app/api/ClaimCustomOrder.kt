/*
 * Claims a custom order by id via form POST with the session token, returning success plus a
 * display message.
 */
package app.api

import org.json.JSONObject

suspend fun claimCustomOrder(customOrderId: Int): Pair<Boolean, String> {
    return try {
        val token = ensureSession() ?: return false to "登录状态过期"
        val body = "csrf_token=${token.urlEncode()}&agree_safe=1"
        val (code, resp) = postForm("https://service.example/api/app/player/custom/claim/$customOrderId", body)
        if (code in 200..299 && resp != null) {
            val obj = JSONObject(resp)
            // Message falls back to the error field, then empty: {"ok":false,"error":"x"} gives
            // (false, "x").
            obj.optBoolean("ok", false) to obj.optString("message", obj.optString("error", ""))
        } else false to "接单失败"
    } catch (_: Exception) { false to "网络不通" }
}
