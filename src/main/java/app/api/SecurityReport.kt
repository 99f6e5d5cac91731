/*
 * Sends device check results, model and SDK to the server as a form with the CSRF token, returning
 * nothing.
 */
package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SecurityReport(
    emulator: Boolean, root: Boolean, signatureOk: Boolean,
    proxy: Boolean, hooked: Boolean, debugged: Boolean,
    model: String, sdk: String
): Unit = withContext(Dispatchers.IO) {
    try {
        // Without a session token the report is skipped; the response is ignored and any exception
        // is swallowed, so callers never see a failure.
        val csrf = HttpHelper.ensureSession() ?: return@withContext
        HttpHelper.postForm(
            "https://shop.example/api/app/security/report",
            listOf(
                "csrf_token" to csrf,
                "emulator" to if (emulator) "1" else "0",
                "root" to if (root) "1" else "0",
                "signature_ok" to if (signatureOk) "1" else "0",
                "proxy" to if (proxy) "1" else "0",
                "hooked" to if (hooked) "1" else "0",
                "debugged" to if (debugged) "1" else "0",
                "model" to model,
                "sdk" to sdk,
                "app_version" to "1.0.14"
            ).joinToString("&") { (k, v) -> "$k=${HttpHelper.urlEncode(v)}" }
        )
    } catch (_: Exception) {
        // 上报失败时静默忽略
    }
}
