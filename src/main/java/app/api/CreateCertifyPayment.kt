/*
 * Starts a paid certification by posting cert_name, cert_no and mobile with the session token,
 * returning a triple whose meaning depends on the first value: on success the order string and
 * payment number, on failure an error text and an empty string.
 */
package app.api

import org.json.JSONObject

suspend fun createCertifyPayment(certName: String, certNo: String, mobile: String): Triple<Boolean, String, String> {
    return try {
        val token = ensureSession() ?: return Triple(false, "网络异常", "")
        val params = listOf(
            "csrf_token" to token, "cert_name" to certName,
            "cert_no" to certNo, "mobile" to mobile,
        )
        // Only values are URL-encoded; the keys are fixed ASCII names.
        val body = params.joinToString("&") { "${it.first}=${it.second.urlEncode()}" }
        val (code, resp) = postForm("https://service.example/api/app/player/certify/pay", body)
        if (code in 200..299 && resp != null) {
            val obj = JSONObject(resp)
            if (!obj.optBoolean("ok")) return Triple(false, obj.optString("error", "创建支付失败"), "")
            val orderString = obj.optString("order_string")
            val paymentNo = obj.optString("payment_no")
            Triple(true, orderString, paymentNo)
        } else Triple(false, "创建支付失败", "")
    } catch (_: Exception) { Triple(false, "网络不通", "") }
}
