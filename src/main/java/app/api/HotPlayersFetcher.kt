/*
 * Loads the hot-player list and maps each entry of items into a HotPlayer. Null means there was no
 * response, no items array, or a parse failure, while an empty array gives an empty list.
 */
package app.api

import org.json.JSONObject

/**
 * Hot players list, optionally filtered by keyword — calls /api/app/players/hot.
 */
class HotPlayersFetcher(private val keyword: String) {
    suspend fun fetch(): List<HotPlayer>? = try {
        // A blank keyword such as "  " gives an empty query, so the unfiltered list is requested.
        val q = if (keyword.isBlank()) "" else "?q=${HttpHelper.urlEncode(keyword)}"
        val text = HttpHelper.httpGet(
            "https://app-server.example/api/app/players/hot$q",
            true
        ) ?: return null
        val root = JSONObject(text)
        val arr = root.optJSONArray("items") ?: return null
        (0 until arr.length()).map { i ->
            val o = arr.getJSONObject(i)
            HotPlayer(
                id = o.optInt("id"),
                name = o.optString("name"),
                level = o.optInt("level", 1),
                games = o.optString("games"),
                intro = o.optString("intro"),
                rating = o.optDouble("rating", 0.0),
                ratingCount = o.optInt("rating_count"),
                completed = o.optInt("completed"),
                acceptsPeiwan = o.optBoolean("accepts_peiwan")
            )
        }
    } catch (_: Exception) {
        null
    }
}
