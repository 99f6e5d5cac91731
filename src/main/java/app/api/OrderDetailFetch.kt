/*
 * Fetches one order's detail and builds OrderDetailData from the "order" object: screenshot label
 * and url pairs, dated daily reports, video strings, and scalar fields such as rating and comment.
 * Null is returned when the body is missing, "ok" is not true, or any parsing step throws.
 */
package app.api

class OrderDetailFetch(private val orderId: Int) {
    suspend fun fetch(): OrderDetailData? = try {
        val c = HttpHelper.httpGet("https://shop.example/api/app/orders/$orderId", true)
        if (c == null) null else {
            val o = org.json.JSONObject(c)
            if (!o.optBoolean("ok")) null else {
                // Unlike the arrays below, a missing "order" object throws here, so the whole
                // fetch yields null.
                val r = o.getJSONObject("order")
                val shotsArr = r.optJSONArray("shots") ?: org.json.JSONArray()
                val shots = java.util.ArrayList<OrderShot>((0 until shotsArr.length()).map {
                    val s = shotsArr.getJSONObject(it)
                    OrderShot(s.optString("label"), s.optString("url"))
                })
                val drArr = r.optJSONArray("reports") ?: org.json.JSONArray()
                val reports = java.util.ArrayList<DailyReportItem>((0 until drArr.length()).map {
                    val d = drArr.getJSONObject(it)
                    DailyReportItem(d.optString("date"), d.optString("content"), d.optString("shot"))
                })
                val vidsArr = r.optJSONArray("videos") ?: org.json.JSONArray()
                val videos = java.util.ArrayList<String>((0 until vidsArr.length()).map { i -> vidsArr.optString(i) })
                // rating falls back to 0 and the text fields to empty strings when they are
                // absent.
                OrderDetailData(shots, reports, videos, r.optInt("rating"), r.optString("comment"),
                    r.optString("notes"), r.optString("server_region"), r.optString("created"))
            }
        }
    } catch (_: Exception) { null }
}
