/*
 * Fetches one player's profile, reviews and prices with an authenticated GET and maps them to a
 * PlayerPublicProfile; any failure, such as no body, ok not true, a missing player object or bad
 * JSON, yields null.
 */
package app.api

import org.json.JSONArray
import org.json.JSONObject

/** 拉陪玩师详情 + 评论 + 价格 */
internal fun playerDetailFetch(playerId: Int): PlayerPublicProfile? = try {
    val body = HttpHelper.httpGet("https://api.example/api/app/player/${playerId}", auth = true) ?: return null
    val j = JSONObject(body)
    if (!j.optBoolean("ok")) return null
    val p = j.getJSONObject("player")
    // Reviews sit inside the player object, while prices are top-level; a missing array becomes
    // empty instead of failing.
    val reviewsArr = p.optJSONArray("reviews") ?: JSONArray()
    val pricesArr = j.optJSONArray("prices") ?: JSONArray()
    // Fields are passed by position; a missing level becomes 1 and a missing rating 0.0.
    PlayerPublicProfile(
        p.optInt("id"),
        p.optString("name"),
        p.optInt("level", 1),
        p.optString("games"),
        p.optString("intro"),
        p.optDouble("rating", 0.0),
        p.optInt("rating_count"),
        p.optInt("completed"),
        ArrayList((0 until reviewsArr.length()).map { i ->
            val r = reviewsArr.getJSONObject(i)
            PlayerReview(r.optInt("rating"), r.optString("comment"))
        }),
        ArrayList((0 until pricesArr.length()).map { i ->
            val pr = pricesArr.getJSONObject(i)
            Triple(pr.optString("game"), pr.optString("task"), pr.optDouble("price", 0.0))
        }),
    )
} catch (e: Exception) { null }
