/*
 * Runs loadAccountInfo as a suspend job, passing it both the input and output states unchanged.
 */
package app.order

import app.ui.loadAccountInfo
import androidx.compose.runtime.MutableState

class TransferStatesJob(
    private val inputState: MutableState<Any?>,
    private val outputState: MutableState<Boolean>
) : SuspendLambda(2) {
    override suspend fun run() {
        // Account info loader call.
        loadAccountInfo(inputState, outputState)
    }
}
