package app.order

import androidx.compose.runtime.MutableState
import app.api.Order
import kotlinx.coroutines.launch

class SubmitTextHandler(
    private val toastSink: AppContext,
    private val textState: MutableState<String>,
    private val stateA: MutableState<Any?>,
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
                repository = repository,
                intValue = intValue,
                s = text,
                textState = textState,
                stateA = stateA,
                scope = scope,
                toastSink = toastSink
            )
        }
    }
}
