/*
 * Downloads the FAQ list and turns each object in items into a question-answer FaqItem, returning
 * null on no response, a missing items array or any exception.
 */
package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

// 拉取常见问题
suspend fun FetchFaq(): List<FaqItem>? = withContext(Dispatchers.IO) {
    try {
        val text = HttpHelper.httpGet("https://shop.example/api/app/faq", true)
            ?: return@withContext null
        val arr = JSONObject(text).optJSONArray("items") ?: return@withContext null
        (0 until arr.length()).map {
            val o = arr.getJSONObject(it)
            FaqItem(
                q = o.optString("q"),
                a = o.optString("a")
            )
        }
    } catch (_: Exception) {
        null
    }
}
