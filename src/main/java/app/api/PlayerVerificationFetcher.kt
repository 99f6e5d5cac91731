/*
 * Loads the player's verification state with an authenticated GET and maps the JSON reply into a
 * VerifyState; a missing response, ok false, or any parse or network exception yields null.
 */
package app.api

import org.json.JSONObject

/** 获取用户认证状态 */
object PlayerVerificationFetcher {
    suspend fun fetch(): VerifyState? {
        return try {
            val raw = HttpHelper.httpGet("https://service.example/api/app/player/verify", auth = true) ?: return null
            val data = JSONObject(raw)
            if (!data.optBoolean("ok")) return null
            VerifyState(
                status = data.optString("status"),
                realName = data.optString("real_name"),
                rejectReason = data.optString("reject_reason"),
                hasFront = data.optBoolean("has_front")
            )
        } catch (e: Exception) {
            null
        }
    }
}
