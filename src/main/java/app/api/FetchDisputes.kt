/*
 * Fetches dispute records for a role and maps each JSON entry to a DisputeItem; null means no
 * response, ok not true, a missing disputes array or any exception, while an empty array yields an
 * empty list.
 */
package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

// 拉取申诉记录
suspend fun FetchDisputes(role: String): List<DisputeItem>? = withContext(Dispatchers.IO) {
    try {
        val text = HttpHelper.httpGet(
            "https://shop.example/api/app/disputes?role=$role",
            true
        ) ?: return@withContext null
        val obj = JSONObject(text)
        if (!obj.optBoolean("ok")) return@withContext null
        val arr = obj.optJSONArray("disputes") ?: return@withContext null
        (0 until arr.length()).map {
            val d = arr.getJSONObject(it)
            // Missing fields fall back to the optInt and optString defaults, 0 and an empty
            // string, instead of failing.
            DisputeItem(
                id = d.optInt("id"),
                orderNo = d.optString("order_no"),
                game = d.optString("game"),
                task = d.optString("task"),
                reason = d.optString("reason"),
                status = d.optString("status"),
                time = d.optString("created_at")
            )
        }
    } catch (_: Exception) {
        null
    }
}
