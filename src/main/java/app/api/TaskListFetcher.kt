/*
 * Fetches the player's task list with an authenticated GET and maps each element of "items" to a
 * TaskReq. A missing body, a missing "items" array or any parse error returns null, and an empty
 * array returns an empty list.
 */
package app.api

import org.json.JSONObject

/** 代练接口：拉取任务列表。 */
class TaskListFetcher {
    suspend fun fetch(): ArrayList<TaskReq>? {
        return try {
            val body = HttpHelper.httpGet("https://server.example/api/app/player/tasks", auth = true) ?: return null
            val j = JSONObject(body)
            val arr = j.optJSONArray("items") ?: return null
            val out = ArrayList<TaskReq>(arr.length())
            for (i in 0 until arr.length()) {
                // A non-object entry throws, and the catch then turns the whole result into null.
                val o = arr.getJSONObject(i)
                out.add(
                    TaskReq(
                        id = o.optInt("id"),
                        game = o.optString("game"),
                        task = o.optString("task"),
                        price = o.optDouble("price", 0.0),
                        status = o.optString("status"),
                        time = o.optString("time")
                    )
                )
            }
            out
        } catch (e: Exception) { null }
    }
}
