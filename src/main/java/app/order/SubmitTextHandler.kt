/*
 * Wraps SubmitReviewCoroutine as an (Int, String) -> Unit callback. Each call launches a coroutine
 * that passes the rating and comment along with the order, rating and dialog states, and snackbar
 * host.
 */
package app.order

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.api.Order
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubmitTextHandler(
    private val toastSink: SnackbarHostState,
    private val submittedRating: MutableState<Int?>,
    private val reviewDialogVisible: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val order: Order
) : Function2<Int, String, Unit> {

    override operator fun invoke(intValue: Int, text: String) {
        scope.launch {
            // The value it returns is called with the launched CoroutineScope as its argument.
            SubmitReviewCoroutine(
                order = order,
                rating = intValue,
                comment = text,
                submittedRating = submittedRating,
                reviewDialogVisible = reviewDialogVisible,
                scope = scope,
                snackbarHostState = toastSink
            )(this)
        }
    }
}
