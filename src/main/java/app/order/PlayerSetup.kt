/*
 * Adapts two UploadLambda kinds to the calls they make. One is a switch setter that writes the
 * chosen value and then clears busy. The other is an upload wrapper that casts its star-projected
 * states to the types recognizeUploadCoroutine takes.
 */
package app.order

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.PriceRow

/** 接陪玩 (UploadLambda kind 0): the switch takes the value chosen, which is saved with the profile; busy clears. */
suspend fun applySwitch(selected: Boolean, context: Context, busy: MutableState<Boolean>, value: MutableState<Boolean>) {
    value.value = selected
    busy.value = false
}

/** UploadLambda kind 1 under the name it calls: the price sheet's import, with the status and the prices the screen holds. */
@Suppress("UNCHECKED_CAST")
suspend fun uploadFile(bytes: ByteArray, name: String, context: Context, status: MutableState<*>, prices: MutableState<*>) =
    recognizeUploadCoroutine(bytes, name, context, status as MutableState<String>, prices as MutableState<List<PriceRow>>)
