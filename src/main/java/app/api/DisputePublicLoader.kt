/*
 * Fetches one dispute's public view with its vote counts and maps the JSON into a DisputePublic,
 * returning null on a missing response, ok false, or any exception, including a missing dispute
 * object.
 */
package app.api

import org.json.JSONObject

// 公开争议详情（含票数）：GET /api/app/disputes/<id>/public。
object DisputePublicLoader {
    fun load(disputeId: Int): DisputePublic? = try {
        val js = ApiClient.httpGet("${ApiClient.BASE}/api/app/disputes/$disputeId/public", true) ?: return null
        val o = JSONObject(js); if (!o.optBoolean("ok")) return null
        val d = o.getJSONObject("dispute"); val v = o.optJSONObject("votes")
        // A missing votes object gives 0 for both counts, and absent string fields become empty
        // strings through optString.
        DisputePublic(d.optInt("id"), d.optString("reason"), d.optString("description"), d.optString("status"),
            d.optString("result"), d.optString("admin_note"), d.optString("player_statement"),
            d.optString("order_no"), d.optString("game"), d.optString("task"), d.optString("created"),
            v?.optInt("customer") ?: 0, v?.optInt("player") ?: 0,
            o.optBoolean("can_vote"), o.optString("my_vote"), o.optBoolean("is_party"))
    } catch (_: Exception) { null }
}
