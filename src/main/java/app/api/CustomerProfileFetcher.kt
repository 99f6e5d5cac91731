/*
 * Fetches the signed-in customer's profile with an HTTP GET and maps its customer object into a
 * Session. It returns null when no text comes back, when ok is false or missing, or when parsing
 * throws.
 */
package app.api

import org.json.JSONObject

/**
 * Customer side "who am I" — calls /api/app/me.
 *
 * A response with ok=false gives null.
 */
class CustomerProfileFetcher {
    suspend fun fetch(): Session? = try {
        val text = HttpHelper.httpGet("https://app-server.example/api/app/me", true)
            ?: return null
        val root = JSONObject(text)
        if (!root.optBoolean("ok")) return null
        // getJSONObject throws when customer is absent, and the catch turns that into null, while
        // every field below falls back to a default instead.
        val o = root.getJSONObject("customer")
        // done_count and pending_count default to -1 rather than 0, so a missing count stays
        // distinct from a real zero.
        Session(
            id = o.optInt("id"),
            name = o.optString("name", ""),
            phone = o.optString("phone", ""),
            balance = o.optDouble("balance", 0.0),
            totalSpent = o.optDouble("total_spent", 0.0),
            level = o.optString("level", ""),
            discount = o.optDouble("discount", 1.0),
            doingCount = o.optInt("doing_count", 0),
            isPlayer = o.optBoolean("is_player", false),
            playerName = o.optString("player_name", ""),
            playerBalance = o.optDouble("player_balance", 0.0),
            email = o.optString("email", ""),
            inviteCode = o.optString("invite_code", ""),
            registeredAt = o.optString("registered_at", ""),
            points = o.optInt("points", 0),
            doneCount = o.optInt("done_count", -1),
            pendingCount = o.optInt("pending_count", -1)
        )
    } catch (_: Exception) {
        null
    }
}
