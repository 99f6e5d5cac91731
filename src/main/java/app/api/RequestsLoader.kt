/*
 * Loads the list of custom order requests, returning null on a missing response, ok false, a
 * missing requests array, or any exception.
 */
package app.api

import java.util.ArrayList
import org.json.JSONObject

// 下单需求：GET /api/app/custom/requests。
object RequestsLoader {
    fun load(): ArrayList<CustomRequest>? = try {
        val js = ApiClient.httpGet("${ApiClient.BASE}/api/app/custom/requests", true) ?: return null
        val o = JSONObject(js); if (!o.optBoolean("ok")) return null
        val arr = o.optJSONArray("requests") ?: return null
        // Each element must be an object, or getJSONObject throws and the whole load returns null;
        // a missing price becomes 0.0.
        ArrayList((0 until arr.length()).map { arr.getJSONObject(it).let { r ->
            CustomRequest(r.optInt("id"), r.optString("no"), r.optString("game"), r.optString("task"),
                          r.optString("notes"), r.optDouble("price", 0.0),
                          r.optString("status"), r.optString("player"), r.optString("created_at")) }
        })
    } catch (_: Exception) { null }
}
