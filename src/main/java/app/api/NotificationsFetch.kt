/*
 * Fetches the player's notifications and pairs the server's unread count with the parsed list, or
 * returns null when the body is missing, "ok" is not true, the array is absent or parsing throws.
 */
package app.api

object NotificationsFetch {
    suspend fun fetch(): Pair<Int, java.util.ArrayList<AppNotification>>? = try {
        val c = HttpHelper.httpGet("https://shop.example/api/app/notifications", true)
        if (c == null) null else {
            val o = org.json.JSONObject(c)
            if (!o.optBoolean("ok")) null else {
                val arr = o.optJSONArray("notifications") ?: return null
                val list = java.util.ArrayList((0 until arr.length()).map {
                    val n = arr.getJSONObject(it)
                    // Absent string fields become empty strings, and order_id becomes null when it
                    // is absent or JSON null.
                    AppNotification(
                        n.optInt("id"),
                        n.optString("type", ""),
                        n.optString("content", ""),
                        n.optBoolean("is_read", false),
                        if (n.isNull("order_id")) null else n.optInt("order_id"),
                        n.optString("created_at", "")
                    )
                })
                Pair(o.optInt("unread", 0), list)
            }
        }
    } catch (_: Exception) { null }
}
