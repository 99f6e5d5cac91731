/*
 * Fetches one of the player's orders by id and turns the reply's order object into a PlayerOrder,
 * with its reports as (date, content) pairs and its recordings as strings. Every failure, from the
 * request to a required field that is missing, gives null.
 */
package app.api

import org.json.JSONObject

/** 拉订单详情 + 战报列表 + 录屏列表 */
internal fun playerOrderDetailFetch(orderId: Int): PlayerOrder? = try {
    val body = HttpHelper.httpGet("https://api.example/api/app/player/order/${orderId}", auth = true) ?: return null
    val j = JSONObject(body)
    // A false or missing "ok" returns null, as do network failures and any parse error caught
    // below.
    if (!j.optBoolean("ok")) return null
    // A reply without an order object throws here, and the catch turns that into null.
    val o = j.getJSONObject("order")
    val reportsArr = o.optJSONArray("reports")
    // A missing "reports" array gives an empty list; each entry becomes a (date, content) pair.
    val reports: List<Pair<String, String>> = if (reportsArr == null) emptyList() else (0 until reportsArr.length()).map { i ->
        val r = reportsArr.getJSONObject(i)
        r.optString("date") to r.optString("content")
    }
    val recArr = o.optJSONArray("recordings")
    // Missing "recordings" also gives an empty list, never null.
    val recordings: List<String> = if (recArr == null) emptyList() else (0 until recArr.length()).map { i -> recArr.optString(i) }
    // Missing scalars take defaults: income 0.0, require_report false, id 0 and empty text fields.
    PlayerOrder(
        o.optInt("id"),
        o.optString("no"),
        o.optString("game"),
        o.optString("task"),
        o.optString("status"),
        o.optDouble("income", 0.0),
        o.optString("notes"),
        o.optString("start_screenshot"),
        o.optString("complete_screenshot"),
        o.optBoolean("require_report", false),
        reports,
        recordings,
    )
} catch (e: Exception) { null }
