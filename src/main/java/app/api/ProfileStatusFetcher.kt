package app.api

import org.json.JSONObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 玩家接单状态。 */
object ProfileStatusFetcher {
    /**
     * Returns null when there is no response, ok is false, or any exception occurs while parsing.
     */
    suspend fun fetch(): PlayerProfile? = withContext(Dispatchers.IO) {
        try {
            val cookie = ApiClient.httpGet("https://app-backend.example/api/app/player/profile", withCookie = true) ?: return@withContext null
            val json = JSONObject(cookie)
            if (!json.optBoolean("ok")) return@withContext null
            // getJSONObject throws if profile is absent, and the catch turns that into null.
            val p = json.getJSONObject("profile")
            val qArr = p.optJSONArray("qualifications")
            // If qualifications is absent the list is empty; each entry maps to label paired with
            // achieved, which defaults to false.
            val qualifications = if (qArr != null) {
                (0 until qArr.length()).map {
                    val q = qArr.getJSONObject(it)
                    q.optString("label") to q.optBoolean("achieved", false)
                }
            } else emptyList()
            val galArr = p.optJSONArray("gate_missing")
            // A missing gate_missing array gives an empty list too.
            val gateMissing = if (galArr != null) {
                (0 until galArr.length()).map { galArr.optString(it) }
            } else emptyList()
            PlayerProfile(
                name = p.optString("name"),
                level = p.optInt("level", 0),
                credit = p.optInt("credit", 0),
                certified = p.optBoolean("certified", false),
                verificationStatus = p.optString("verification_status"),
                verificationReason = p.optString("verification_reason"),
                realName = p.optString("real_name"),
                depositBalance = p.optDouble("deposit_balance", 0.0),
                depositRequired = p.optDouble("deposit_required", 0.0),
                incomeMode = p.optString("income_mode"),
                canClaim = p.optBoolean("can_claim", false),
                gateMessage = p.optString("gate_message"),
                qualifications = qualifications,
                gateMissing = gateMissing,
            )
        } catch (e: Exception) {
            null
        }
    }
}
