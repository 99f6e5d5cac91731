/*
 * Reads the player's certification settings with an authenticated GET, returning null on no
 * response, ok false or any exception.
 */
package app.api

import org.json.JSONObject

// ============= 实名认证接口 =============

class CertifyStatusLoader {
    fun load(): CertifyInfo? = try {
        val res = HttpHelper.httpGet("https://app.example/api/app/player/certify", auth = true)
        if (res == null) null else {
            val j = JSONObject(res)
            // Otherwise fee defaults to 0.0 when the field is absent.
            if (!j.optBoolean("ok")) null
            else CertifyInfo(j.optBoolean("enabled"), j.optDouble("fee", 0.0), j.optString("paid_payment_no"))
        }
    } catch (_: Exception) { null }
}
