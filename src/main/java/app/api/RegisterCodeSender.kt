/*
 * Posts an email together with a session CSRF token to request a registration code, and returns
 * the server's ok flag and message.
 */
package app.api

import org.json.JSONObject

/**
 * Send registration verification code — calls /api/app/register/send_code.
 * Returns Pair(serverOk, serverMessage).
 */
class RegisterCodeSender(private val email: String) {
    suspend fun send(): Pair<Boolean, String> = try {
        val csrf = HttpHelper.ensureSession() ?: return false to "网络异常"
        val body = "csrf_token=${HttpHelper.urlEncode(csrf)}&email=${HttpHelper.urlEncode(email)}"
        val (code, resp) = HttpHelper.postForm(
            "https://app-server.example/api/app/register/send_code",
            body
        )
        if (code !in 200..299 || resp == null) return false to "发送失败"
        val j = JSONObject(resp)
        val ok = j.optBoolean("ok", false)
        // The message comes from message, else from error, else it is empty, so a failure with
        // neither field returns an empty string.
        val msg = j.optString("message", j.optString("error", ""))
        ok to msg
    } catch (_: Exception) {
        false to "网络不通"
    }
}
