/*
 * Fetches recharge history as WalletRow entries; null signals failure, while an empty items array
 * gives an empty list.
 */
package app.api

import org.json.JSONObject

fun fetchRechargeRecords(): List<WalletRow>? {
    return try {
        val body = httpGet("https://service.example/api/app/recharge/records", true) ?: return null
        val arr = JSONObject(body).optJSONArray("items") ?: return null
        (0 until arr.length()).map { i ->
            val o = arr.getJSONObject(i)
            // A non-object element makes getJSONObject throw, so the whole list becomes null; a
            // missing amount reads as 0.0.
            WalletRow(amount = o.optDouble("amount", 0.0), method = o.optString("method"), status = o.optString("status"), time = o.optString("time"))
        }
    } catch (_: Exception) { null }
}
