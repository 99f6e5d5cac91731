/*
 * Submits a custom task request: a CSRF token from HttpHelper.ensureSession plus the game, task
 * type, description and price are URL-encoded into one form body and posted. The JSON reply
 * becomes an ok flag and a message, which uses the error text when there is no message. Failures
 * return false with a fixed message instead of throwing.
 */
package app.api

import java.util.Locale
import org.json.JSONObject

/** 提交自定义需求 */
class CustomRequestSubmitter(
    private val game: String,
    private val taskType: String,
    private val description: String,
    private val offeredPrice: Double
) {
    suspend fun submit(): Pair<Boolean, String> {
        return try {
            val csrf = HttpHelper.ensureSession() ?: return Pair(false, "登录状态过期")
            val params = mutableListOf<Pair<String, String>>()
            params.add("csrf_token" to csrf)
            params.add("game" to game)
            params.add("task_type" to taskType)
            params.add("description" to description)
            // Locale.US keeps a dot as the decimal separator, so 12.5 is sent as "12.50".
            params.add("offered_price" to "%.2f".format(Locale.US, offeredPrice))
            val form = params.joinToString("&") { "${HttpHelper.urlEncode(it.first)}=${HttpHelper.urlEncode(it.second)}" }
            val (status, body) = HttpHelper.postForm("https://service.example/api/app/custom/requests", form)
            if (status !in 200..299 || body == null) return Pair(false, "提交失败")
            val data = JSONObject(body)
            val ok = data.optBoolean("ok", false)
            val msg = data.optString("message", data.optString("error", ""))
            Pair(ok, msg)
        } catch (e: Exception) {
            Pair(false, "网络不通")
        }
    }
}
