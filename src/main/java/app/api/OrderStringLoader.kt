/*
 * Obtains a payment order_string by POSTing the CSRF token through HttpHelper.postForm. A non-2xx
 * status, a missing body, ok false, a blank value or any exception gives null.
 */
package app.api

import org.json.JSONObject

// 取支付 order_string（suspend）；失败或为空时返回 null
class OrderStringLoader(private val payId: Int) {
    suspend fun load(): String? = try {
        // No session means no request is made.
        val csrf = HttpHelper.ensureSession() ?: return null
        val (status, txt) = HttpHelper.postForm(
            "https://app.example/api/app/pay/$payId/app",
            "csrf_token=${HttpHelper.urlEncode(csrf)}"
        )
        if (status !in 200..299 || txt == null) null else {
            val j = JSONObject(txt)
            if (!j.optBoolean("ok")) null else j.optString("order_string", "").ifBlank { null }
        }
    } catch (_: Exception) { null }
}
