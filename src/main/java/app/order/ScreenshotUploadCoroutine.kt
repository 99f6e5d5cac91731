/*
 * Reads the picked image's bytes on the IO dispatcher, uploads them with
 * ApiClient.uploadOrderProof, and shows a toast with the outcome. After a successful upload it
 * reloads through loadData into dataState and statusState. uploadingState is set true at the start
 * and set false before each of the two return paths.
 */
package app.order

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.api.ApiClient
import app.custom.loadData
import app.ui.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 截图上传协程：读取图片字节并上传，提示结果，成功后重新加载数据。
 */
class ScreenshotUploadCoroutine(
    private val gameId: Int,
    private val uploadingState: MutableState<Boolean>,
    private val context: Context,
    private val imageUri: Uri,
    private val hintState: MutableState<String>,
    private val dataState: MutableState<Any?>,
    private val statusState: MutableState<String>
) {
    suspend fun run() {
        uploadingState.value = true
        val bytes = withContext(Dispatchers.IO) {
            readImageBytes(context, imageUri)
        }
        // readImageBytes yields null when the stream cannot be opened or reading throws, so the
        // upload is skipped.
        if (bytes == null) {
            uploadingState.value = false
            showToast(context, "读取图片失败")
            return
        }
        val uploadResult = withContext(Dispatchers.IO) {
            // The current hintState text is sent along with a fixed file name.
            ApiClient.uploadOrderProof(gameId, hintState.value, "shot.jpg", bytes)
        }
        val success = uploadResult.first
        val msg = uploadResult.second
        uploadingState.value = false
        // A blank server message falls back to a default; for example, (false, "") shows "上传失败".
        showToast(context, if (success) "截图已上传" else msg.ifBlank { "上传失败" })
        if (success) {
            // The reload runs only after success and after the uploading flag is already cleared.
            loadData(gameId, dataState, statusState)
        }
    }
}

/** The picked image's bytes, or null when it cannot be read. */
fun readImageBytes(context: Context, uri: Uri): ByteArray? =
    runCatching { context.contentResolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull()
