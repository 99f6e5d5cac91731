/*
 * Fetches the price table and maps each items entry to a PriceRow; a missing body or items array,
 * or any exception, gives null.
 */
package app.api

import org.json.JSONObject

/** 拉价格表 */
internal fun pricesFetch(): List<PriceRow>? = try {
    val body = HttpHelper.httpGet("https://api.example/api/app/player/prices", auth = true) ?: return null
    val arr = JSONObject(body).optJSONArray("items") ?: return null
    (0 until arr.length()).map { i ->
        val o = arr.getJSONObject(i)
        PriceRow(o.optInt("id"), o.optString("game"), o.optString("task"),
            o.optDouble("price", 0.0), o.optString("updated"))
    }
} catch (e: Exception) { null }
