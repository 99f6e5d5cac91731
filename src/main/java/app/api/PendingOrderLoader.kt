/*
 * Loads the player's pending orders from the pending endpoint with an authenticated GET. It
 * returns null when the response is missing, ok is false, the orders array is absent or parsing
 * throws.
 */
package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun loadPendingOrders(): List<Order>? = withContext(Dispatchers.IO) {
    try {
        val r = HttpHelper.httpGet("https://api.service.example/api/app/player/pending", auth = true) ?: return@withContext null
        val obj = JSONObject(r); if (!obj.optBoolean("ok")) return@withContext null
        val arr = obj.optJSONArray("orders") ?: return@withContext null
        (0 until arr.length()).map { i -> val o = arr.getJSONObject(i)
            // Each entry gets the fixed awaiting-acceptance status and paid true whatever the JSON
            // holds, and notes is copied into remark.
            Order(id=o.optInt("id"), no=o.optString("no"), serverRegion=o.optString("server_region",""), game=o.optString("game"), task=o.optString("task"), price=o.optDouble("income",0.0), status="待接单", paid=true, createdAt=o.optString("created_at"), remark=o.optString("notes"))
        }
    } catch (_: Exception) { null }
}
