package app.api

import org.json.JSONObject

/**
 * Send a gift — calls /api/app/gifts/send and returns the new order_string.
 * First obtains a session CSRF token; then posts.
 *
 * On 2xx + ok=true → Pair(true, orderString).
 * Otherwise Pair(false, errorMessage).
 */
class GiftSendCall(
    private val playerId: Int,
    private val productId: Int,
    private val message: String
) {
    suspend fun send(): Pair<Boolean, String> = try {
        // Without a session token no request is posted, and the caller gets a failure pair at
        // once.
        val csrf = HttpHelper.ensureSession() ?: return false to "网络异常"
        val body = listOf(
            "csrf_token" to csrf,
            "player_id" to playerId.toString(),
            "product_id" to productId.toString(),
            "message" to message
        ).joinToString("&") {
            "${HttpHelper.urlEncode(it.first)}=${HttpHelper.urlEncode(it.second)}"
        }
        val (code, resp) = HttpHelper.postForm(
            "https://app-server.example/api/app/gifts/send",
            body
        )
        if (code !in 200..299 || resp == null) return false to "创建失败"
        val j = JSONObject(resp)
        // A 2xx reply without "ok" counts as failure because optBoolean defaults to false. A
        // missing "error" falls back to the generic failure text.
        if (!j.optBoolean("ok")) false to j.optString("error", "创建失败")
        else true to j.optString("order_string")
    } catch (_: Exception) {
        // A non-JSON body also lands here and is reported the same way as a network failure.
        false to "网络不通"
    }
}
