/*
 * Fetches the same profile endpoint as PlayerProfileFetcher and reduces it to the order-claiming
 * status in PlayerProfile. That status covers level, credit, verification, deposit figures, income
 * mode, can_claim with its gate message, and the qualification list. Any failure returns null.
 */
package app.api

import org.json.JSONObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 玩家接单状态。 */
object ProfileStatusFetcher {
    suspend fun fetch(): PlayerProfile? = withContext(Dispatchers.IO) {
        try {
            val body = ApiClient.httpGet("https://app-backend.example/api/app/player/profile", auth = true) ?: return@withContext null
            val json = JSONObject(body)
            if (!json.optBoolean("ok")) return@withContext null
            val p = json.getJSONObject("profile")
            val qArr = p.optJSONArray("qualifications")
            // A missing qualifications or gate_missing array yields an empty list, never null.
            val qualifications = if (qArr != null) {
                (0 until qArr.length()).map {
                    // A non-object entry makes getJSONObject throw, which fails the whole fetch to
                    // null. A missing label becomes an empty string and a missing achieved becomes
                    // false, so {"label":"A"} yields ("A", false).
                    val q = qArr.getJSONObject(it)
                    q.optString("label") to q.optBoolean("achieved", false)
                }
            } else emptyList()
            val gateArr = p.optJSONArray("gate_missing")
            val gateMissing = if (gateArr != null) {
                (0 until gateArr.length()).map { gateArr.optString(it) }
            } else emptyList()
            // Arguments are positional, so their order must match the PlayerProfile constructor.
            PlayerProfile(
                p.optString("name"),
                p.optInt("level", 0),
                p.optInt("credit", 0),
                p.optBoolean("certified", false),
                p.optString("verification_status"),
                p.optString("verification_reason"),
                p.optString("real_name"),
                p.optDouble("deposit_balance", 0.0),
                p.optDouble("deposit_required", 0.0),
                p.optString("income_mode"),
                p.optBoolean("can_claim", false),
                p.optString("gate_message"),
                qualifications,
                gateMissing,
            )
        } catch (e: Exception) {
            null
        }
    }
}
