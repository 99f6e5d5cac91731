/*
 * Pays an order from the account balance on the IO dispatcher. It first gets a CSRF token from the
 * session, then posts a form, and turns any failure or reply whose ok flag is false into null.
 */
package app.api

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun balancePayment(amount: Double, orderId: Int): JSONObject? = withContext(Dispatchers.IO) {
    try {
        val csrfToken = HttpHelper.ensureSession() ?: return@withContext null
        // Locale.US with two decimals means 12.5 is sent as 12.50 with a dot separator, whatever
        // the device locale.
        val body = "csrf_token=${HttpHelper.urlEncode(csrfToken)}&balance_used=${String.format(Locale.US, "%.2f", amount)}"
        val (code, response) = HttpHelper.postForm("https://api.service.example/api/app/pay/$orderId/balance", body)
        if (code in 200..299 && response != null) {
            val json = JSONObject(response)
            if (json.optBoolean("ok")) json else null
        } else null
    } catch (_: Exception) { null }
}
