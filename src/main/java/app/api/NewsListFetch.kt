/*
 * Fetches the news list and maps each object in the reply's "items" array, in order, to a
 * NewsItem; a missing body, a missing array or any exception, such as a non-object element, yields
 * null.
 */
package app.api

object NewsListFetch {
    suspend fun fetch(): java.util.ArrayList<NewsItem>? = try {
        val c = HttpHelper.httpGet("https://shop.example/api/app/news", true)
        if (c == null) null else {
            val arr = org.json.JSONObject(c).optJSONArray("items") ?: return null
            java.util.ArrayList((0 until arr.length()).map {
                val o = arr.getJSONObject(it)
                val title = o.optString("title")
                val summary = o.optString("summary")
                val game = o.optString("game")
                val time = o.optString("time")
                val content = o.optString("content")
                NewsItem(title, summary, game, time, content)
            })
        }
    } catch (_: Exception) { null }
}
