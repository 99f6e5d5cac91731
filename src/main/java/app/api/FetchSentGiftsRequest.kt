/*
 * Fetches the sent gifts and maps each object under "items" to a GiftSentItem. A null response, a
 * missing array or any exception yields null rather than an empty list.
 */
package app.api

import org.json.JSONObject

class FetchSentGiftsRequest {
    suspend fun fetch(): ArrayList<GiftSentItem>? {
        try {
            val s = httpGet("https://service.example/api/app/gifts/sent", true) ?: return null
            // A missing "items" array counts as failure here, whereas FetchGiftsRequest
            // substitutes an empty array.
            val items = JSONObject(s).optJSONArray("items") ?: return null
            return ArrayList<GiftSentItem>(items.length()).also { list ->
                for (i in 0 until items.length()) {
                    val o = items.getJSONObject(i)
                    list.add(GiftSentItem(
                        id = o.optInt("id"),
                        player = o.optString("player"),
                        gift = o.optString("gift"),
                        amount = o.optDouble("amount", 0.0),
                        status = o.optString("status"),
                        time = o.optString("time"),
                    ))
                }
            }
        } catch (_: Exception) {
            return null
        }
    }
}
