/*
 * Signs the player contract by posting the session CSRF token, the signature text and agree=1 as a
 * form, then turning the JSON reply into a success flag and a message; every failure returns false
 * with a fixed message.
 */
package app.api

import org.json.JSONObject

class ContractSigner(private val signatureText: String) {
    suspend fun sign(): Pair<Boolean, String> = try {
        // CSRF token of the current session, null when none could be obtained
        val csrf = HttpHelper.ensureSession()
        if (csrf == null) Pair(false, "网络异常") else {
            val (code, resp) = HttpHelper.postForm(
                "https://shop.example/api/app/player/contract/sign",
                "csrf_token=${HttpHelper.urlEncode(csrf)}" +
                "&signature_text=${HttpHelper.urlEncode(signatureText)}" +
                "&agree=1"
            )
            if (code in 200..299 && resp != null) {
                val obj = JSONObject(resp)
                val ok = obj.optBoolean("ok", false)
                // Uses "message" if present, otherwise "error", otherwise an empty string.
                val msg = obj.optString("message", obj.optString("error", ""))
                Pair(ok, msg)
            } else Pair(false, "签署失败")
        }
    } catch (e: Exception) {
        Pair(false, "网络不通")
    }
}
