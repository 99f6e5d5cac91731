/*
 * Logs in with email and verification code, then loads the user profile so the caller gets a
 * Session; any failure gives null plus a message.
 */
package app.api

import org.json.JSONObject

/**
 * 邮箱+验证码登录，成功后返回会话（可能返回错误文案）
 * @return Pair(session, errorMessage)
 *         session 成功时返回 Session，失败时 null
 *         errorMessage 失败时携带，成功时空
 */
internal suspend fun emailLogin(email: String, code: String): Pair<Session?, String> {
    return try {
        val body = "email=${urlEncode(email)}&code=${urlEncode(code)}"
        val r = postForm("https://app.example/api/app/login/email", body)
        // The HTTP status is not checked here; only a missing body counts as a network failure,
        // and the JSON ok field decides the rest.
        val raw = r.second ?: return Pair(null, "网络不通")
        val j = JSONObject(raw)
        if (!j.optBoolean("ok", false)) {
            Pair(null, j.optString("error", "登录失败"))
        } else {
            val s = fetchUserInfo() ?: return Pair(null, "登录成功但读取资料失败，请重试")
            Pair(s, "")
        }
    } catch (e: Exception) {
        Pair(null, "网络不通")
    }
}
