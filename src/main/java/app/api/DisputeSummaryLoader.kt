/*
 * Fetches a private dispute and flattens it into a multi-line text summary, or returns null on a
 * missing response, ok false, or any exception.
 */
package app.api

import org.json.JSONObject

// 私有争议详情：GET /api/app/disputes/<id> → 多行字符串。
object DisputeSummaryLoader {
    fun load(disputeId: Int): String? = try {
        val js = ApiClient.httpGet("${ApiClient.BASE}/api/app/disputes/$disputeId", true) ?: return null
        val o = JSONObject(js); if (!o.optBoolean("ok")) return null
        val d = o.getJSONObject("dispute")
        val sb = StringBuilder()
        // The order, reason and status lines are always written, even when empty, while the later
        // fields are appended only when they are non-blank.
        sb.append("订单：").append(d.optString("order_no")).append("\n")
        sb.append("原因：").append(d.optString("reason")).append("\n")
        sb.append("状态：").append(d.optString("status")).append("\n")
        val desc = d.optString("description"); if (desc.isNotBlank()) sb.append("描述：").append(desc).append("\n")
        val ps = d.optString("player_statement"); if (ps.isNotBlank()) sb.append("打手答辩：").append(ps).append("\n")
        val ap = d.optString("appeal_statement"); if (ap.isNotBlank()) sb.append("打手上诉：").append(ap).append("\n")
        val an = d.optString("admin_note"); if (an.isNotBlank()) sb.append("客服处理：").append(an).append("\n")
        // There is no trailing newline here, so the result ends with a line break unless a
        // conclusion is present.
        val ar = d.optString("admin_result"); if (ar.isNotBlank()) sb.append("结论：").append(ar)
        sb.toString()
    } catch (_: Exception) { null }
}
