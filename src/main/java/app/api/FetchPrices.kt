/*
 * Fetches the price table for one URL-encoded category and builds a GameCategory per entry holding
 * (task, price) pairs in an ArrayList; null covers no response, ok not true, a missing categories
 * array or any exception.
 */
package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

// 拉取价格表
suspend fun FetchPrices(category: String): List<GameCategory>? = withContext(Dispatchers.IO) {
    try {
        val text = HttpHelper.httpGet(
            "https://shop.example/api/app/prices/${HttpHelper.urlEncode(category)}",
            true
        ) ?: return@withContext null
        val obj = JSONObject(text)
        if (!obj.optBoolean("ok")) return@withContext null
        val arr = obj.optJSONArray("categories") ?: return@withContext null
        (0 until arr.length()).map { i ->
            val category = arr.getJSONObject(i)
            // A category without items still appears, with an empty list.
            val items = category.optJSONArray("items") ?: JSONArray()
            GameCategory(
                category.optString("category"),
                ArrayList((0 until items.length()).map { j ->
                    val item = items.getJSONObject(j)
                    // A missing or non-numeric price becomes 0.0.
                    item.optString("task") to item.optDouble("price", 0.0)
                })
            )
        }
    } catch (_: Exception) {
        null
    }
}
