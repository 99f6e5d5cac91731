/*
 * Fetches membership state, meaning the current plan name and expiry plus the purchasable plans,
 * and packs it into a MemberState. It returns null when there is no response, when ok is false, or
 * when parsing throws.
 */
package app.api

import org.json.JSONArray
import org.json.JSONObject

/**
 * VIP membership plans — calls /api/app/member.
 * Server returns {current: {plan, expire}, plans: [...]}; both are returned.
 */
class MembershipFetcher {
    suspend fun fetch(): MemberState? = try {
        val text = HttpHelper.httpGet("https://app-server.example/api/app/member", true)
            ?: return null
        val root = JSONObject(text)
        if (!root.optBoolean("ok")) return null
        // A missing current object leaves plan and expire as empty strings, and a missing plans
        // array yields an empty list rather than null.
        val cur = root.optJSONObject("current")
        val plans = root.optJSONArray("plans") ?: JSONArray()
        val current = cur?.optString("plan") ?: ""
        val expire = cur?.optString("expire") ?: ""
        val list = (0 until plans.length()).map { i ->
            val o = plans.getJSONObject(i)
            // discount defaults to 1.0 when a plan omits it.
            MemberPlanItem(
                id = o.optInt("id"),
                name = o.optString("name"),
                price = o.optDouble("price", 0.0),
                days = o.optInt("days"),
                discount = o.optDouble("discount", 1.0),
                desc = o.optString("desc"),
                recommended = o.optBoolean("recommended")
            )
        }
        MemberState(current, expire, ArrayList(list))
    } catch (_: Exception) {
        null
    }
}
