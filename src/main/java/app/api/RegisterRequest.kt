/*
 * Sends a registration form with the session's CSRF token and returns the server's ok flag paired
 * with its message.
 */
package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

// 注册
suspend fun RegisterRequest(
    email:    String,
    phone:    String,
    password: String,
    code:     String
): Pair<Boolean, String> = withContext(Dispatchers.IO) {
    try {
        val csrf = HttpHelper.ensureSession()
            ?: return@withContext false to "网络异常"
        // Each value is URL-encoded separately before joining with &, so an & inside the password
        // cannot split the form.
        val body = listOf(
            "csrf_token" to csrf,
            "email"      to email,
            "phone"      to phone,
            "password"   to password,
            "code"       to code
        ).joinToString("&") { (k, v) ->
            "$k=${HttpHelper.urlEncode(v)}"
        }
        val (status, text) = HttpHelper.postForm(
            "https://shop.example/api/app/register",
            body
        )
        if (status !in 200..299 || text == null) return@withContext false to "注册失败"
        val obj = JSONObject(text)
        val ok = obj.optBoolean("ok", false)
        // message wins over error; if neither exists the message is empty, even when ok is false.
        val msg = obj.optString("message", obj.optString("error", ""))
        ok to msg
    } catch (_: Exception) {
        false to "网络不通"
    }
}
