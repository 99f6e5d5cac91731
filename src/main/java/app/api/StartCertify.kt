/*
 * Begins certification for a payment_no, such as createCertifyPayment's third value, returning the
 * certify URL and alipay_scheme string on success.
 */
package app.api

import org.json.JSONObject

suspend fun startCertify(paymentNo: String): Triple<Boolean, String, String> {
    return try {
        val token = ensureSession() ?: return Triple(false, "网络异常", "")
        val body = "csrf_token=${token.urlEncode()}&payment_no=${paymentNo.urlEncode()}"
        val (code, resp) = postForm("https://service.example/api/app/player/certify/start", body)
        if (code in 200..299 && resp != null) {
            val obj = JSONObject(resp)
            if (!obj.optBoolean("ok")) return Triple(false, obj.optString("error", "发起认证失败"), "")
            val certifyUrl = obj.optString("certify_url")
            // Failure puts error text in the second slot and leaves the third empty, so check the
            // first value before using either.
            Triple(true, certifyUrl, obj.optString("alipay_scheme"))
        } else Triple(false, "发起认证失败", "")
    } catch (_: Exception) { Triple(false, "网络不通", "") }
}
