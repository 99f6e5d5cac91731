/*
 * Creates a payment for a custom request by POSTing the session's CSRF token as a form body on the
 * IO dispatcher. It reports the outcome as (ok, orderId, message) instead of throwing.
 */
package app.api

import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

// 操作型接口：创建支付单，返回 (ok, orderId, message)
class CreatePaymentTask(private val requestId: Int) {
    suspend fun run(): Triple<Boolean, Int, String> = withContext(Dispatchers.IO) {
        try {
            // Without a session token no request is sent, and a login-expired message is returned.
            val csrf = HttpHelper.ensureSession() ?: return@withContext Triple(false, 0, "登录状态过期")
            val url = URL("https://app.example/api/app/custom/requests/$requestId/pay")
            val conn = url.openConnection() as HttpURLConnection
            conn.apply {
                requestMethod = "POST"
                doOutput = true
                connectTimeout = 15000
                readTimeout = 60000
                setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                setRequestProperty("Accept", "application/json")
            }
            conn.outputStream.use { it.write("csrf_token=${HttpHelper.urlEncode(csrf)}".toByteArray()) }
            val status = conn.responseCode
            // On a non-2xx status the error stream is read instead. If that stream is null, the
            // text becomes empty.
            val txt = (if (status in 200..299) conn.inputStream else conn.errorStream)?.bufferedReader()?.readText().orEmpty()
            conn.disconnect()
            // For example, status 500 gives (false, 0, a message ending in (500)), and the body is
            // ignored.
            if (status !in 200..299) return@withContext Triple(false, 0, "支付创建失败($status)")
            val j = JSONObject(txt)
            Triple(j.optBoolean("ok", false), j.optInt("order_id", 0), j.optString("message", j.optString("error", "")))
        } catch (e: Exception) {
            // Any exception, including a body that is not valid JSON, maps to the same fixed
            // network message.
            Triple(false, 0, "网络不通，稍后到「我的单」里付款")
        }
    }
}
