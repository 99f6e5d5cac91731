/*
 * Fetches the user's game subscriptions with an authenticated GET and returns the account email
 * paired with one GameSubscription per array entry, or null on failure.
 */
package app.api

import org.json.JSONArray
import org.json.JSONObject

/** 获取游戏订阅列表 */
object SubscriptionFetcher {
    suspend fun fetch(): Pair<String, List<GameSubscription>>? {
        return try {
            val raw = HttpHelper.httpGet("https://service.example/api/app/subscribe", auth = true) ?: return null
            val data = JSONObject(raw)
            if (!data.optBoolean("ok")) return null
            // A missing games array gives an empty list rather than null.
            val games = data.optJSONArray("games") ?: JSONArray()
            val email = data.optString("email")
            val list = mutableListOf<GameSubscription>()
            for (i in 0 until games.length()) {
                // getJSONObject throws on a non-object entry, so one bad entry makes the whole
                // fetch return null.
                val g = games.getJSONObject(i)
                list.add(
                    GameSubscription(
                        key = g.optString("key"),
                        name = g.optString("name"),
                        subscribed = g.optBoolean("subscribed")
                    )
                )
            }
            Pair(email, list)
        } catch (e: Exception) {
            null
        }
    }
}
