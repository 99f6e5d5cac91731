/*
 * Fetches the latest release off the main thread and clears the checking flag. It then publishes a
 * newer release into update, or, for manual checks only, toasts failure or up-to-date.
 */
package app.order

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.AppLatest
import app.api.LatestVersionFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkForUpdate(
    manual: Boolean, context: Context, checking: MutableState<Boolean?>, update: MutableState<AppLatest?>
) {
    // manual switches between a visible check with toasts and a silent one.
    if (manual) Toast.makeText(context, "正在检查更新…", Toast.LENGTH_SHORT).show()
    val latest = withContext(Dispatchers.IO) { LatestVersionFetcher().fetch() }
    checking.value = false
    if (latest == null) {
        if (manual) Toast.makeText(context, "检查失败，请稍后重试", Toast.LENGTH_SHORT).show()
    } else if (latest.versionCode > 15) {
        update.value = latest
    } else {
        if (manual) Toast.makeText(context, "已是最新版本 1.0.14", Toast.LENGTH_SHORT).show()
    }
}
