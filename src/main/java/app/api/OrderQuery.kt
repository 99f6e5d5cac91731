/*
 * Looks up an order by its number and returns the result with an empty message, or null with an
 * error text.
 */
package app.api

import org.json.JSONObject

// 按订单号查询：GET /api/app/orders/query?no=..，返回订单或错误信息。
object OrderQuery {
    fun query(orderNo: String): Pair<OrderQueryResult?, String> {
        return try {
            val js = ApiClient.httpGet("${ApiClient.BASE}/api/app/orders/query?no=${ApiClient.urlEncode(orderNo)}", true) ?: return null to "网络异常"
            val o = JSONObject(js)
            // When ok is false, the server's error text is passed on, with a default if it is
            // absent.
            if (!o.optBoolean("ok")) return null to o.optString("error", "查询失败")
            val x = o.getJSONObject("order")
            // A missing price becomes 0.0, and the other absent fields become 0 or empty strings.
            OrderQueryResult(x.optInt("id"), x.optString("no"), x.optString("game"),
                x.optString("task"), x.optString("status"), x.optDouble("price", 0.0),
                x.optString("time")) to ""
        } catch (e: Exception) { null to "网络不通" }
    }
}
