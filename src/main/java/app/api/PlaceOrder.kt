/*
 * Builds the order form with the CSRF token and posts it, returning success, the server's order id
 * and a formatted price, or 0 and an error text.
 */
package app.api

import java.util.Locale
import org.json.JSONObject

/**
 * 用户下单
 *
 * 表单 POST /api/app/peiwan/order
 *
 * 返回 Triple(成功, 订单号, 价格或错误文案)
 */
internal suspend fun placeOrder(
    game: String,
    taskType: String,
    hours: Double,
    description: String,
    couponCode: String,
    preferredPlayerId: Int?
): Triple<Boolean, Int, String> {
    return try {
        val csrf = ensureSession() ?: return Triple(false, 0, "网络异常")
        val params = ArrayList<Pair<String, String>>()
        params.add("csrf_token" to csrf)
        params.add("game" to game)
        params.add("task_type" to taskType)
        // Locale.US keeps a dot separator on any device locale, and hours is rounded to one
        // decimal, e.g. 2.25 becomes 2.3.
        params.add("duration_hours" to String.format(Locale.US, "%.1f", hours))
        params.add("description" to description)
        // Optional fields are left out entirely when blank or null rather than sent empty.
        if (couponCode.isNotBlank()) params.add("coupon_code" to couponCode)
        if (preferredPlayerId != null) params.add("preferred_player_id" to preferredPlayerId.toString())
        val body = params.joinToString("&") { "${urlEncode(it.first)}=${urlEncode(it.second)}" }

        val (code, raw) = postForm("https://app.example/api/app/peiwan/order", body)
        if (code !in 200..299 || raw == null) return Triple(false, 0, "下单失败")
        val j = JSONObject(raw)
        if (!j.optBoolean("ok")) {
            Triple(false, 0, j.optString("error", "下单失败"))
        } else {
            // The price is shown with two decimals after a yuan sign, e.g. 12.5 becomes ￥12.50.
            Triple(true, j.optInt("order_id"), "￥" + String.format(Locale.US, "%.2f", j.optDouble("price")))
        }
    } catch (e: Exception) {
        Triple(false, 0, "网络不通")
    }
}
