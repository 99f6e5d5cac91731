/*
 * Posts one chat message for an order as a URL-encoded form that carries the session token. It
 * returns true only for a 2xx reply whose JSON has success set to true, and false for every
 * failure, including exceptions.
 */
package app.api

import org.json.JSONObject

class SendChatMessage(
    val orderId: Int,
    val content: String,
) {
    suspend fun send(): Boolean {
        try {
            val token = ensureSession() ?: return false
            val body = "csrf_token=" + urlEncode(token) + "&content=" + urlEncode(content)
            val (code, text) = postForm("https://service.example/api/order/" + orderId + "/chat/send", body)
            if (code !in 200..299 || text == null) return false
            val obj = JSONObject(text)
            return obj.optBoolean("success", false)
        } catch (_: Exception) {
            return false
        }
    }
}
