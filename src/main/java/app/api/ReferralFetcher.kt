/*
 * Fetches the player's referral data with an authenticated GET on the IO dispatcher. It copies
 * code, link, referred count, points and plan from the top level of the response into
 * PlayerReferral.
 */
package app.api

import org.json.JSONObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 推广邀请码。 */
object ReferralFetcher {
    suspend fun fetch(): PlayerReferral? = withContext(Dispatchers.IO) {
        try {
            val body = ApiClient.httpGet("https://app-backend.example/api/app/player/referral", auth = true) ?: return@withContext null
            val json = JSONObject(body)
            // Missing fields become empty strings or zero instead of failing; only a null body, a
            // false ok or an exception returns null.
            if (!json.optBoolean("ok")) return@withContext null
            PlayerReferral(
                code = json.optString("code"),
                link = json.optString("link"),
                referred = json.optInt("referred"),
                points = json.optInt("points"),
                plan = json.optString("plan"),
            )
        } catch (e: Exception) {
            null
        }
    }
}
