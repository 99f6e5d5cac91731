/*
 * Fetches the player's pending custom requests, and returns null on any failed or non-ok reply.
 */
package app.api

import org.json.JSONObject

suspend fun fetchPendingRequests(): List<CustomRequest>? = try {
    val responseText = HttpHelper.httpGet("https://shop.example/api/app/player/custom/pending", true) ?: return null
    val json = JSONObject(responseText)
    if (!json.optBoolean("ok")) return null
    // A missing requests array yields null, not an empty list.
    val arr = json.optJSONArray("requests") ?: return null
    (0 until arr.length()).map { i ->
        val o = arr.getJSONObject(i)
        // The arguments are positional. The seventh is a fixed status string and the eighth is
        // always empty, and neither is read from the reply.
        CustomRequest(
            o.optInt("id"),
            o.optString("no"),
            o.optString("game"),
            o.optString("task"),
            o.optString("notes"),
            o.optDouble("price", 0.0),
            "待接单",
            "",
            o.optString("created_at")
        )
    }
} catch (e: Exception) {
    null
}
