/*
 * Posts a feed entry after obtaining a session token and returns a success flag with a message for
 * display.
 */
package app.api

import org.json.JSONObject

// 发布动态：登录后 POST /api/app/feed，附 csrf_token 与 content。
object FeedPoster {
    suspend fun post(content: String): Pair<Boolean, String> = try {
        val token = ApiClient.ensureSession() ?: return false to "登录状态失效"
        val r = ApiClient.postForm("${ApiClient.BASE}/api/app/feed",
            "csrf_token=${ApiClient.urlEncode(token)}&content=${ApiClient.urlEncode(content)}")
        // A non-2xx status or a null body fails early; otherwise the message falls back to error,
        // then to empty.
        if (r.first !in 200..299 || r.second == null) false to "发布失败"
        else { val o = JSONObject(r.second!!); o.optBoolean("ok", false) to o.optString("message", o.optString("error","")) }
    } catch (_: Exception) { false to "网络不通" }
}
