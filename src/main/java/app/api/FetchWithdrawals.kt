/*
 * Loads the authenticated withdrawal list and maps each JSON entry to a WithdrawItem; null means
 * the request, the items array or the parsing failed, not that the list is empty.
 */
package app.api

import org.json.JSONObject

/**
 * 拉取提现列表
 */
internal suspend fun fetchWithdrawals(): List<WithdrawItem>? = try {
    val raw = httpGet("https://app.example/api/app/player/withdrawals", withAuth = true)
    if (raw == null) null
    else {
        val arr = JSONObject(raw).optJSONArray("items")
        if (arr == null) null
        else {
            val out = ArrayList<WithdrawItem>()
            for (i in 0 until arr.length()) {
                // getJSONObject throws on a non-object entry, so one bad element discards the
                // whole list; missing fields become 0.0 or an empty string.
                val o = arr.getJSONObject(i)
                out.add(
                    WithdrawItem(
                        o.optDouble("amount", 0.0),
                        o.optDouble("net", 0.0),
                        o.optDouble("tax", 0.0),
                        o.optString("status"),
                        o.optString("method"),
                        o.optString("time")
                    )
                )
            }
            out
        }
    }
} catch (e: Exception) { null }
