/*
 * Accepts the given order by posting only the session CSRF token to that order's accept endpoint
 * and returning the reply's ok flag and message; a missing token, a non-2xx reply or an exception
 * gives false with a fixed message.
 */
package app.api

class OrderAccepter(private val orderId: Int) {
    suspend fun accept(): Pair<Boolean, String> = try {
        val csrf = HttpHelper.ensureSession()
        if (csrf == null) Pair(false, "登录状态过期") else {
            val (code, resp) = HttpHelper.postForm(
                "https://shop.example/api/app/player/order/$orderId/accept",
                "csrf_token=${HttpHelper.urlEncode(csrf)}")
            if (code in 200..299 && resp != null) {
                val obj = org.json.JSONObject(resp)
                val ok = obj.optBoolean("ok", false)
                val msg = obj.optString("message", "")
                Pair(ok, msg)
            } else Pair(false, "提交失败")
        }
    } catch (e: Exception) { Pair(false, "网络不通") }
}
