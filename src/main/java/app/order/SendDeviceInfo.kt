/*
 * Checks the runtime environment and acts only when it is flagged or not trusted. In that case it
 * builds a SecurityReport on the IO dispatcher from the environment flags, the device model and
 * the SDK level.
 */
package app.order

import android.content.Context
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.ApiClient
import app.api.SecurityReport
import security.checkEnvironment

suspend fun sendDeviceInfo(context: Context) {
    val env = checkEnvironment(context)
    if (env.isFlagged() || !env.trusted) {
        val auth = ApiClient.cookieManager
        // Build.MODEL falls back to an empty string, so the report always receives a non-null
        // model.
        val deviceModel = Build.MODEL ?: ""
        val sdkVersion = Build.VERSION.SDK_INT.toString()
        withContext(Dispatchers.IO) {
            SecurityReport(
                env.emulator,
                env.rooted,
                env.trusted,
                env.proxied,
                env.hooked,
                env.debuggable,
                deviceModel,
                sdkVersion
            )
        }
    }
}
