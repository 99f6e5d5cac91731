/*
 * Loads coupons with an authenticated GET and maps each JSON object to a CouponItem. It returns
 * null when the request fails, the coupons array is absent or parsing throws.
 */
package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun loadCoupons(): List<CouponItem>? = withContext(Dispatchers.IO) {
    try {
        val r = HttpHelper.httpGet("https://api.service.example/api/app/coupons", auth = true) ?: return@withContext null
        // No ok flag is checked here; only the presence of the coupons array decides success.
        val arr = JSONObject(r).optJSONArray("coupons") ?: return@withContext null
        (0 until arr.length()).map { i -> val o = arr.getJSONObject(i)
            // A missing value or min_amount defaults to 0.0.
            CouponItem(o.optString("code"), o.optString("type"), o.optDouble("value", 0.0), o.optDouble("min_amount", 0.0), o.optString("valid_date"))
        }
    } catch (_: Exception) { null }
}
