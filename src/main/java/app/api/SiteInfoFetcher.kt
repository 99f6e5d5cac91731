/*
 * Fetches site contact and registration details with an authenticated GET and copies the nested
 * site object's fields into a SiteInfo, returning null when there is no response or ok is false.
 */
package app.api

import org.json.JSONObject

object SiteInfoFetcher {
    suspend fun fetch(): SiteInfo? {
        return try {
            val raw = HttpHelper.httpGet("https://service.example/api/app/site", auth = true) ?: return null
            val data = JSONObject(raw)
            if (!data.optBoolean("ok")) return null
            // getJSONObject throws when site is absent, and the catch turns that into null.
            val s = data.getJSONObject("site")
            SiteInfo(
                icp = s.optString("icp"),
                siteName = s.optString("site_name"),
                company = s.optString("company"),
                wechat = s.optString("wechat"),
                qq = s.optString("qq"),
                phone = s.optString("phone"),
                workTime = s.optString("work_time"),
                appRecord = s.optString("app_record")
            )
        } catch (e: Exception) {
            null
        }
    }
}
