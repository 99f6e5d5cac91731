/*
 * Submits a new order as a URL-encoded form using a CSRF token supplied by the caller, and returns
 * the absolute payment URL from the reply. A non-2xx reply, a missing body, a blank pay_url or any
 * exception gives null, so callers get either a usable URL or null.
 */
package app.api

class OrderSubmitter(
    private val csrfToken: String, private val game: String, private val taskType: String,
    private val description: String, private val serverRegion: String, private val gameAccount: String,
    private val loginMethod: String, private val gamePassword: String,
    private val expectedChoice: String, private val managedDays: String, private val couponCode: String
) {
    suspend fun submit(): String? = try {
        // The seven base fields are always sent, even when blank; the four optional ones are sent
        // only when they are non-blank.
        val form = buildList<Pair<String, String>> {
            add(Pair("csrf_token", csrfToken))
            add(Pair("game", game))
            add(Pair("task_type", taskType))
            add(Pair("description", description))
            add(Pair("server_region", serverRegion))
            add(Pair("game_account", gameAccount))
            add(Pair("login_method", loginMethod))
            if (gamePassword.isNotBlank()) add(Pair("game_password", gamePassword))
            if (expectedChoice.isNotBlank()) add(Pair("expected_choice", expectedChoice))
            if (managedDays.isNotBlank()) add(Pair("managed_days", managedDays))
            if (couponCode.isNotBlank()) add(Pair("coupon_code", couponCode))
        }
        // Keys and values are both encoded, so an "&" or "=" inside a value cannot split a pair.
        val body = form
            .joinToString("&") { "${HttpHelper.urlEncode(it.first)}=${HttpHelper.urlEncode(it.second)}" }
        val (code, resp) = HttpHelper.postForm("https://shop.example/api/order/submit", body)
        if (code !in 200..299 || resp == null) null
        else {
            val o = org.json.JSONObject(resp)
            var payUrl = o.optString("pay_url", "")
            if (payUrl.isBlank()) null else {
                // a relative payment path is resolved against the site root
                if (!payUrl.startsWith("http")) payUrl = "https://shop.example$payUrl"
                payUrl
            }
        }
    } catch (_: Exception) { null }
}
