/*
 * Fetches announcements with an authenticated GET and maps each entry of the JSON items array to
 * an Announcement; any thrown exception yields null.
 */
package app.api

import org.json.JSONObject

class AnnouncementsLoader {
    fun load(): List<Announcement>? = try {
        val res = HttpHelper.httpGet("https://app.example/api/app/announcements", auth = true)
        if (res == null) null else {
            // No ok flag is checked here; only a missing items array returns null.
            val items = JSONObject(res).optJSONArray("items") ?: return null
            List(items.length()) { i ->
                val o = items.getJSONObject(i)
                Announcement(o.optInt("id"), o.optString("title"), o.optString("content"), o.optString("time"))
            }
        }
    } catch (_: Exception) { null }
}
