/*
 * Posts a player task with its price, game, type and note, and returns the server's ok flag and
 * message.
 */
package app.api

import java.util.Locale
import org.json.JSONObject

/** 提交玩家任务 */
internal suspend fun submitTask(
    price: Double,
    game: String,
    taskType: String,
    note: String
): Pair<Boolean, String> {
    return try {
        val csrf = ensureSession() ?: return Pair(false, "网络异常")
        val params = ArrayList<Pair<String, String>>()
        params.add("csrf_token" to csrf)
        params.add("game" to game)
        params.add("task_type" to taskType)
        // The price is sent with two decimals and a dot separator, e.g. 30.0 becomes 30.00.
        params.add("player_price" to String.format(Locale.US, "%.2f", price))
        params.add("note" to note)
        val body = params.joinToString("&") { "${urlEncode(it.first)}=${urlEncode(it.second)}" }
        val (code, raw) = postForm("https://app.example/api/app/player/tasks", body)
        if (code in 200..299 && raw != null) {
            val j = JSONObject(raw)
            val ok = j.optBoolean("ok", false)
            // Prefers message, then error, then an empty string, so the text can be empty whether
            // ok is true or false.
            val msg = j.optString("message", j.optString("error", ""))
            Pair(ok, msg)
        } else Pair(false, "提交失败")
    } catch (e: Exception) {
        Pair(false, "网络不通")
    }
}
