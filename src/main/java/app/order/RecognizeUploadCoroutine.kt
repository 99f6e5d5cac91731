/*
 * Uploads image bytes to the price import path while stateZ shows a progress text. It then clears
 * that text and toasts the returned message. On success it reloads prices, using an empty list if
 * the fetch returns null.
 */
package app.order

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.HttpHelper
import app.api.PriceRow

// 上传图片识别价格，成功后重新拉取价格列表。

suspend fun recognizeUploadCoroutine(
    imageData: ByteArray,
    imageName: String,
    context: Context,
    stateZ: MutableState<String>,
    itemsX: MutableState<List<PriceRow>>,
) {
    stateZ.value = "正在识别…"
    val (ok, msg) = HttpHelper.uploadEvidence(
        path = "/api/app/player/prices/import",
        fields = emptyList(),
        fileField = "file",
        fileName = imageName.ifBlank { "upload.png" },
        fileBytes = imageData,
    )
    stateZ.value = ""
    Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    if (ok) itemsX.value = HttpHelper.fetchPrices() ?: emptyList()
}
