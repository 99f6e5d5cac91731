package app.order

import app.ui.loadAccountInfo
import androidx.compose.runtime.MutableState

class TransferStatesJob(
    private val inputState: MutableState<List<OrderListItem>>,
    private val outputState: MutableState<List<Any>>
) : SuspendLambda(2) {
    /**
     * Hands both states to loadAccountInfo; this job does nothing else.
     */
    override suspend fun run() {
        // Account info loader call.
        loadAccountInfo(inputState, outputState)
    }
}
