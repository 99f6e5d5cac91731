/*
 * Reads the referral code, link and invited count; null on request failure, bad JSON or ok not
 * true, with invited defaulting to 0.
 */
package app.api

import org.json.JSONObject

fun fetchReferral(): ReferralState? {
    return try {
        val body = httpGet("https://service.example/api/app/referral", true) ?: return null
        val o = JSONObject(body)
        if (!o.optBoolean("ok")) return null
        ReferralState(code = o.optString("code"), link = o.optString("link"), invited = o.optInt("invited"))
    } catch (_: Exception) { null }
}
