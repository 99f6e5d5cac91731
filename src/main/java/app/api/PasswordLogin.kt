/*
 * Scrapes the CSRF token from the login page HTML, posts the password form, then fetches user info
 * and copies the cookies to the WebView.
 */
package app.api

/**
 * 账号+密码登录，成功后返回会话，失败返回 null
 */
internal suspend fun passwordLogin(identifier: String, password: String): Session? {
    return try {
        val loginHtml = httpGet("https://app.example/account/login", withAuth = false) ?: return null
        val regex = Regex("""name="csrf_token"[^>]*value="([^"]+)"""")
        var csrf = regex.find(loginHtml)?.groupValues?.get(1)
        // The second pattern covers tags where value comes before name.
        if (csrf == null) {
            csrf = Regex("""value="([^"]+)"[^>]*name="csrf_token"""").find(loginHtml)?.groupValues?.get(1)
                ?: return null
        }
        val body = listOf(
            "csrf_token" to csrf,
            "login_mode" to "password",
            "identifier" to identifier,
            "password" to password
        ).joinToString("&") { "${it.first}=${urlEncode(it.second)}" }
        val code = postLogin(body)
        // 3xx codes also pass, so a redirect response counts as a successful post.
        if (code !in 200..399) return null
        val s = fetchUserInfo() ?: return null
        syncCookiesToWebView()
        s
    } catch (e: Exception) {
        null
    }
}
