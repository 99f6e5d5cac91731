package app.order

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.AppLatest
import app.api.HttpHelper
import app.api.LatestVersionFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun activateCollective(
    pAnime: Boolean, videoUrl: Context, checking: MutableState<Boolean?>, update: MutableState<AppLatest?>
) {
    // pAnime switches between a visible check with toasts and a silent one.
    if (pAnime) Toast.makeText(videoUrl, "正在检查更新…", Toast.LENGTH_SHORT).show()
    val info = HttpHelper.cookieManager
    val dispatcher = Dispatchers.IO
    val airq2 = withContext(dispatcher) { LatestVersionFetcher().fetch() }
    // Cleared before the result is examined, so the checking flag also resets on failure.
    checking.value = false
    if (airq2 == null) {
        if (pAnime) Toast.makeText(videoUrl, "检查失败，请稍后重试", Toast.LENGTH_SHORT).show()
    } else if (airq2.versionCode > 15) {
        update.value = airq2
    } else {
        if (pAnime) Toast.makeText(videoUrl, "已是最新版本 1.0.14", Toast.LENGTH_SHORT).show()
    }
}
