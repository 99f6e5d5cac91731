/*
 * Fetches one order's chat messages, passing afterId as the after_id query parameter, and maps
 * each entry to a ChatMessage. Unlike the other loaders, it tests a success flag rather than ok.
 */
package app.api

import org.json.JSONObject

// ============= 聊天消息接口 =============

class ChatMessagesLoader(private val orderId: Int, private val afterId: Int) {
    fun load(): List<ChatMessage>? = try {
        val res = HttpHelper.httpGet("https://app.example/api/order/$orderId/chat/messages?after_id=$afterId", auth = true)
        if (res == null) null else {
            val j = JSONObject(res)
            if (!j.optBoolean("success")) null
            else {
                val arr = j.optJSONArray("messages") ?: return null
                List(arr.length()) { i ->
                    val o = arr.getJSONObject(i)
                    // Missing fields fall back to a fixed sender label, empty strings and mine =
                    // false.
                    ChatMessage(o.optString("sender_label", "消息"), o.optString("content", ""), o.optString("created_at", ""), o.optBoolean("mine", false))
                }
            }
        }
    } catch (_: Exception) { null }
}
