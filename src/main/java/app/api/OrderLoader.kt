/*
 * Loads the player's orders with an authenticated GET on the IO dispatcher and maps each JSON
 * entry to an Order. It returns null if the response is missing, ok is false, the orders array is
 * absent or any exception occurs.
 */
package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun loadOrders(): List<Order>? = withContext(Dispatchers.IO) {
    try {
        val response = HttpHelper.httpGet("https://api.service.example/api/app/player/orders", auth = true) ?: return@withContext null
        val obj = JSONObject(response)
        if (!obj.optBoolean("ok")) return@withContext null
        // An empty orders array gives an empty list, which callers can tell apart from the null
        // failure result.
        val orders = obj.optJSONArray("orders") ?: return@withContext null
        (0 until orders.length()).map { i ->
            val o = orders.getJSONObject(i)
            Order(
                id = o.optInt("id"),
                no = o.optString("no"),
                serverRegion = o.optString("server_region", ""),
                game = o.optString("game"),
                task = o.optString("task"),
                price = o.optDouble("income", 0.0),
                status = o.optString("status", "进行中"),
                paid = true,
                createdAt = o.optString("created_at")
            )
        }
    } catch (_: Exception) { null }
}
