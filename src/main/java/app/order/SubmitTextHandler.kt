package app.order

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.api.Order
import kotlinx.coroutines.launch

class SubmitTextHandler(
    private val toastSink: SnackbarHostState,
    private val textState: MutableState<Int?>,
    private val stateA: MutableState<Boolean>,
    private val scope: AccountHolder,
    private val repository: Order
) : Function2<Int, String, Unit> {

    /**
     * Returns at once; the review is submitted in a coroutine on scope, and results arrive later
     * through the passed states.
     */
    override operator fun invoke(intValue: Int, text: String) {
        scope.launch {
            SubmitReviewCoroutine(
                order = repository,
                rating = intValue,
                comment = text,
                submittedRating = textState,
                reviewDialogVisible = stateA,
                scope = scope,
                snackbarHostState = toastSink
            )(this)
        }
    }
}
