/*
 * Loads the player's onboarding state in one request: employment, an optional education record,
 * and the levels, feedbacks and reports lists. The reply must carry "ok" set to true; otherwise,
 * or when the body is missing or parsing throws, the result is null.
 */
package app.api

object OnboardingFetch {
    suspend fun fetch(): OnboardingState? = try {
        val c = HttpHelper.httpGet("https://shop.example/api/app/player/onboarding", true)
        if (c == null) null else {
            val o = org.json.JSONObject(c)
            if (!o.optBoolean("ok")) null else {
                // Education stays null when the reply has no such object, rather than being filled
                // with blank fields.
                val e = o.optJSONObject("education")
                // Missing arrays are replaced by empty ones, so an absent list gives an empty list
                // instead of a null state.
                val lv = o.optJSONArray("levels") ?: org.json.JSONArray()
                val fb = o.optJSONArray("feedbacks") ?: org.json.JSONArray()
                val rp = o.optJSONArray("reports") ?: org.json.JSONArray()
                OnboardingState(
                    employment = o.optString("employment"),
                    education = e?.let { EduState(it.optString("status"), it.optString("level"), it.optString("school"), it.optString("major"), it.optString("note")) },
                    levels = java.util.ArrayList((0 until lv.length()).map {
                        // getJSONObject throws on a non-object element, and the catch turns that
                        // into a null result for the whole state.
                        val l = lv.getJSONObject(it)
                        LevelItem(l.optInt("id"), l.optString("game"), l.optString("server"), l.optString("level"), l.optString("status"), l.optString("note"))
                    }),
                    feedbacks = java.util.ArrayList((0 until fb.length()).map {
                        val f = fb.getJSONObject(it)
                        FeedbackItem(f.optInt("id"), f.optString("title"), f.optString("status"), f.optString("content"))
                    }),
                    reports = java.util.ArrayList((0 until rp.length()).map {
                        val r = rp.getJSONObject(it)
                        ReportItem(r.optInt("id"), r.optInt("order_id"), r.optString("content"), r.optString("time"))
                    })
                )
            }
        }
    } catch (_: Exception) { null }
}
