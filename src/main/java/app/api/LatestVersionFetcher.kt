package app.api

import org.json.JSONObject

/**
 * App update — calls /api/app/latest. Returns an AppLatest record or null on
 * any network error / unparseable response.
 */
class LatestVersionFetcher {
    suspend fun fetch(): AppLatest? = try {
        val text = HttpHelper.httpGet(
            "https://app-server.example/api/app/latest",
            true
        ) ?: return null
        val j = JSONObject(text)
        if (!j.optBoolean("ok")) return null
        // The camel-case key wins, and the snake-case key is read only when "versionCode" is
        // absent. A zero or negative code means no update.
        val code = j.optInt("versionCode", j.optInt("version_code", 0))
        if (code <= 0) return null
        val rawUrl = j.optString("url", "").trim()
        // No download URL -> treated as no update.
        if (rawUrl.isBlank()) return null
        // Uses the same key fallback. A blank name is replaced by a fixed default label.
        val versionName = j.optString("versionName", j.optString("version_name", "")).ifBlank { "新版本" }
        // Relative URLs are resolved against the server host.
        val absoluteUrl = when {
            rawUrl.startsWith("http://") ||
                rawUrl.startsWith("https://") -> rawUrl
            else -> "https://app-server.example" + if (rawUrl.startsWith("/")) rawUrl else "/$rawUrl"
        }
        AppLatest(
            versionCode = code,
            versionName = versionName,
            url = absoluteUrl,
            changelog = j.optString("changelog", ""),
            force = j.optBoolean("force", false)
        )
    } catch (_: Exception) {
        null
    }
}
