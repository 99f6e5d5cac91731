/*
 * Loads the player's received gifts and their total from the server, and returns null on any
 * failure.
 */
package app.api

import org.json.JSONArray
import org.json.JSONObject

suspend fun fetchGifts(): Pair<Double, List<ReceivedGift>>? = try {
    // A null response returns null from fetchGifts itself, not just from the try block.
    val responseText = HttpHelper.httpGet("https://shop.example/api/app/player/gifts", true) ?: return null
    val json = JSONObject(responseText)
    if (!json.optBoolean("ok")) return null
    // A missing items array gives an empty list. A non-object entry throws, and the catch turns
    // that into null.
    val arr = json.optJSONArray("items") ?: JSONArray()
    val total = json.optDouble("total", 0.0)
    val list = (0 until arr.length()).map { i ->
        val o = arr.getJSONObject(i)
        ReceivedGift(
            gift      = o.optString("gift"),
            amount    = o.optDouble("amount", 0.0),
            message   = o.optString("message"),
            fromAlias = o.optString("from"),
            time      = o.optString("time")
        )
    }
    Pair(total, list)
} catch (e: Exception) {
    null
}
