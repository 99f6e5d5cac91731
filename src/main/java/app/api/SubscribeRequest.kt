/*
 * Saves an email subscription for a list of games through a URL-encoded form POST. It returns an
 * ok flag together with the server's message or a fixed fallback text.
 */
package app.api

import org.json.JSONObject

class SubscribeRequest(
    val email: String,
    val games: ArrayList<String>,
) {
    suspend fun subscribe(): Pair<Boolean, String> {
        try {
            val token = ensureSession() ?: return false to "网络异常"
            val body = buildString {
                append("csrf_token=").append(urlEncode(token))
                append("&email=").append(urlEncode(email))
                // Each game repeats the games key, so ["A","B"] gives &games=A&games=B. An empty
                // list sends no games key at all.
                for (g in games) append("&games=").append(urlEncode(g))
            }
            val (code, text) = postForm("https://service.example/api/app/subscribe", body)
            // A non-2xx status or a missing body gives a fixed failure text without parsing the
            // reply.
            if (code !in 200..299 || text == null) return false to "保存失败"
            val obj = JSONObject(text)
            val ok = obj.optBoolean("ok", false)
            val msg = if (ok) obj.optString("message", "已保存") else obj.optString("error", "保存失败")
            return ok to msg
        } catch (e: Exception) {
            return false to "网络不通"
        }
    }
}
