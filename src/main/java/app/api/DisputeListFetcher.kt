/*
 * Fetches the public dispute list with an authenticated GET and turns each element of the "items"
 * array into a PublicDispute. A missing body, a missing "items" array or any parse error returns
 * null, while an empty array returns an empty list.
 */
package app.api

import org.json.JSONObject

/** 争议接口：拉取公开争议列表。 */
class DisputeListFetcher {
    suspend fun fetch(): ArrayList<PublicDispute>? {
        return try {
            val body = HttpHelper.httpGet("https://server.example/api/app/disputes/public", auth = true) ?: return null
            val j = JSONObject(body)
            val arr = j.optJSONArray("items") ?: return null
            val out = ArrayList<PublicDispute>(arr.length())
            for (i in 0 until arr.length()) {
                // getJSONObject throws when an entry is not an object, and the catch then drops
                // the whole list, not just that entry.
                val o = arr.getJSONObject(i)
                out.add(
                    PublicDispute(
                        id = o.optInt("id"),
                        reason = o.optString("reason"),
                        status = o.optString("status"),
                        result = o.optString("result"),
                        game = o.optString("game"),
                        task = o.optString("task"),
                        time = o.optString("time"),
                        votesCustomer = o.optInt("votes_customer"),
                        votesPlayer = o.optInt("votes_player"),
                        canVote = o.optBoolean("can_vote"),
                        myVote = o.optString("my_vote")
                    )
                )
            }
            out
        } catch (e: Exception) { null }
    }
}
