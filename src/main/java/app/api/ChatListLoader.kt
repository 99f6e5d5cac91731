/*
 * Loads the chat list for the given role with an authenticated GET and turns each chats element
 * into a ChatItem. A null response, ok false, a missing chats array or any exception all give
 * null.
 */
package app.api

import org.json.JSONObject

// ============= 聊天列表接口 =============

class ChatListLoader(private val role: String) {
    fun load(): List<ChatItem>? = try {
        // role is put into the query string as given, without encoding.
        val res = HttpHelper.httpGet("https://app.example/api/app/chats?role=$role", auth = true)
        if (res == null) null else {
            val j = JSONObject(res)
            if (!j.optBoolean("ok")) null
            else {
                val arr = j.optJSONArray("chats") ?: return null
                List(arr.length()) { i ->
                    val o = arr.getJSONObject(i)
                    ChatItem(o.optInt("order_id"), o.optString("no"), o.optString("game"), o.optString("task"),
                             o.optString("status"), o.optString("last"), o.optString("last_time"), o.optInt("unread"))
                }
            }
        }
    } catch (_: Exception) { null }
}
