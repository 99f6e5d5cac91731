/*
 * Downloads feed entries and maps each object in items to a FeedItem of author, content and time;
 * with no ok check, only a missing body, a missing items array or an exception yields null.
 */
package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

// 拉取平台动态
suspend fun FetchFeed(): List<FeedItem>? = withContext(Dispatchers.IO) {
    try {
        val text = HttpHelper.httpGet("https://shop.example/api/app/feed", true)
            ?: return@withContext null
        val arr = JSONObject(text).optJSONArray("items") ?: return@withContext null
        (0 until arr.length()).map {
            val o = arr.getJSONObject(it)
            FeedItem(
                author  = o.optString("author"),
                content = o.optString("content"),
                time    = o.optString("time")
            )
        }
    } catch (_: Exception) {
        null
    }
}
