package app.api

import org.json.JSONObject
import java.util.Locale

/**
 * Save an individual price for this player — calls /api/app/player/prices.
 */
class PlayerPriceSaver(
    private val game: String,
    private val task: String,
    private val price: Double,
    private val password: String
) {
    suspend fun save(): Pair<Boolean, String> = try {
        val csrf = HttpHelper.ensureSession() ?: return false to "网络异常"
        val fields = buildList {
            add("csrf_token" to csrf)
            add("game" to game)
            add("task" to task)
            // Locale.US keeps a dot as the decimal separator on any device. For example, 12.5
            // becomes "12.50" and 3.456 becomes "3.46".
            add("price" to String.format(Locale.US, "%.2f", price))
            // Password is optional: the field is only sent when non-blank.
            if (password.isNotBlank()) add("password" to password)
        }
        // Each key and value is URL-encoded, so "&" or "=" inside a task name cannot split the
        // form.
        val body = fields.joinToString("&") {
            "${HttpHelper.urlEncode(it.first)}=${HttpHelper.urlEncode(it.second)}"
        }
        val (code, resp) = HttpHelper.postForm(
            "https://app-server.example/api/app/player/prices",
            body
        )
        if (code !in 200..299 || resp == null) return false to "保存失败"
        val j = JSONObject(resp)
        val ok = j.optBoolean("ok", false)
        // When the reply has no "error", a default text that follows ok is returned as the message.
        val msg = j.optString("error", if (ok) "已保存" else "保存失败")
        ok to msg
    } catch (_: Exception) {
        false to "网络不通"
    }
}
