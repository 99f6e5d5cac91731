/*
 * Loads payment page details with an authenticated GET and builds a PayInfo from the pay object. A
 * missing pay object throws and is caught as null.
 */
package app.api

import org.json.JSONObject

// 付款页详情；请求失败或 ok 为 false 时返回 null
class PayOrderLoader(private val payId: Int) {
    fun load(): PayInfo? = try {
        val res = HttpHelper.httpGet("https://app.example/api/app/pay/$payId", auth = true)
        if (res == null) null else {
            val j = JSONObject(res)
            // After ok, the last PayInfo argument is true when seconds_left is zero or less or the
            // status is 已取消. An absent seconds_left reads as 0 for the field but as 1 for this
            // check, so it does not count as expired.
            if (!j.optBoolean("ok")) null
            else j.getJSONObject("pay").let { p ->
                PayInfo(
                    p.optInt("order_id"), p.optString("order_no"), p.optString("game"),
                    p.optString("task"), p.optDouble("price", 0.0), p.optDouble("balance", 0.0),
                    p.optDouble("balance_used", 0.0), p.optDouble("need_pay", 0.0),
                    p.optBoolean("online_enabled", false), p.optInt("seconds_left", 0),
                    p.optInt("seconds_left", 1) <= 0 || p.optString("status") == "已取消"
                )
            }
        }
    } catch (_: Exception) { null }
}
