/*
 * Loads the player's full profile with an authenticated GET on the IO dispatcher and maps the
 * profile object positionally into PlayerProfileFull. It hits the same endpoint as
 * ProfileStatusFetcher but reads a different set of fields. Every failure path returns null: no
 * body, a false or missing ok, a missing profile object, or any JSON error.
 */
package app.api

import org.json.JSONArray
import org.json.JSONObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 获取完整玩家档案。 */
object PlayerProfileFetcher {
    suspend fun fetch(): PlayerProfileFull? = withContext(Dispatchers.IO) {
        try {
            val body = ApiClient.httpGet("https://app-backend.example/api/app/player/profile", auth = true) ?: return@withContext null
            val json = JSONObject(body)
            // optBoolean gives false when ok is absent or not a boolean, so such a response counts
            // as failure.
            if (!json.optBoolean("ok")) return@withContext null
            // getJSONObject throws if profile is missing, and the catch turns that into null.
            val p = json.getJSONObject("profile")
            // An absent array becomes an empty one, so both lists below are empty rather than
            // null.
            val certMissing = p.optJSONArray("cert_missing") ?: JSONArray()
            val gateMissing = p.optJSONArray("gate_missing") ?: JSONArray()
            // certMissing is filled from cert_missing; doingCount and doneCount default to -1,
            // which keeps absent apart from zero.
            PlayerProfileFull(
                p.optInt("id"),
                p.optString("name"),
                p.optString("phone"),
                p.optBoolean("phone_locked"),
                p.optString("wechat"),
                p.optString("preferred_games"),
                p.optString("intro_sentence"),
                p.optString("live_room_url"),
                p.optString("equipment_desc"),
                p.optBoolean("accepts_peiwan"),
                p.optBoolean("avatar_exists"),
                p.optInt("env_photo_count"),
                p.optInt("equip_photo_count"),
                p.optBoolean("certified"),
                ArrayList((0 until certMissing.length()).map { certMissing.optString(it) }),
                ArrayList((0 until gateMissing.length()).map { gateMissing.optString(it) }),
                p.optInt("doing_count", -1),
                p.optInt("done_count", -1),
            )
        } catch (e: Exception) {
            null
        }
    }
}
