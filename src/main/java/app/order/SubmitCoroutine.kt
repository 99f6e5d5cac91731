/*
 * Wraps AmountUtils.submit as a suspend function and passes the four states through in the same
 * order.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.boosterprofile.AmountUtils

// 调用 AmountUtils.submit，传入四个 State。

suspend fun submitCoroutine(
    submitting: MutableState<Boolean>,
    form: MutableState<HashMap<String, String>>,
    table: MutableState<Map<String, List<HashMap<String, String>>>>,
    message: MutableState<String>,
) {
    AmountUtils.submit(submitting, form, table, message)
}
