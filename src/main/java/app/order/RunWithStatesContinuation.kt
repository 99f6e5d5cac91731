/*
 * Forwards input, callback and the three states unchanged to loadDisputes, where all loading and
 * error handling happen.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.dispute.loadDisputes

suspend fun runWithStates(
    input: String,
    callback: (Any?) -> Unit,
    outputState: MutableState<Any?>,
    errorState: MutableState<Any?>,
    loadingState: MutableState<Any?>
) {
    loadDisputes(input, callback, outputState, errorState, loadingState)
}
