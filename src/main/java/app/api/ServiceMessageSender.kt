/*
 * Posts support-message content with a session CSRF token. It returns the server's ok flag with
 * its error text, or a fixed fallback text on session, HTTP or network failure.
 */
package app.api

import org.json.JSONObject

/**
 * Send a customer-service message — calls /api/app/service/messages.
 *
 * Returns Pair(success, serverMessage).
 */
class ServiceMessageSender(private val content: String) {
    suspend fun send(): Pair<Boolean, String> = try {
        val csrf = HttpHelper.ensureSession()
            ?: return false to "登录状态过期"
        val body = "csrf_token=${HttpHelper.urlEncode(csrf)}&content=${HttpHelper.urlEncode(content)}"
        val (code, resp) = HttpHelper.postForm(
            "https://app-server.example/api/app/service/messages",
            body
        )
        if (code !in 200..299 || resp == null) return false to "提交失败"
        val j = JSONObject(resp)
        val ok = j.optBoolean("ok", false)
        // Only error is read, so a successful reply without an error field gives an empty message.
        val msg = j.optString("error", "")
        ok to msg
    } catch (_: Exception) {
        false to "网络不通"
    }
}
