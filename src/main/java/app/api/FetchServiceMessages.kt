/*
 * Loads service messages and their replies; returns null when the request fails, ok is not true or
 * messages is absent, otherwise one ServiceMessage per element.
 */
package app.api

import org.json.JSONObject

fun fetchServiceMessages(): List<ServiceMessage>? {
    return try {
        val body = httpGet("https://service.example/api/app/service/messages", true) ?: return null
        val o = JSONObject(body)
        if (!o.optBoolean("ok")) return null
        val arr = o.optJSONArray("messages") ?: return null
        (0 until arr.length()).map { i ->
            val m = arr.getJSONObject(i)
            // Absent fields become 0 or empty strings rather than failing the whole list.
            ServiceMessage(
                id = m.optInt("id"),
                content = m.optString("content"),
                reply = m.optString("reply"),
                status = m.optString("status"),
                time = m.optString("time"),
                repliedAt = m.optString("replied_at"),
            )
        }
    } catch (_: Exception) { null }
}
