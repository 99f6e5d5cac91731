/*
 * Wraps SubmitAppealLambda as a (String, String) -> Unit callback. Each call launches a coroutine
 * in the stored scope and forwards the reason and description together with the captured order,
 * snackbar host, states and completion callback.
 */
package app.order

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.api.Order
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReportFailureHandler(
    private val scope: CoroutineScope,
    private val repository: Order,
    private val toastSink: SnackbarHostState,
    private val stateA: MutableState<Any?>,
    private val onDone: (Any?) -> Unit,
    private val stateB: MutableState<Any?>
) : Function2<String, String, Unit> {

    override operator fun invoke(reason: String, desc: String) {
        // invoke returns at once, and the submission finishes asynchronously in the scope.
        scope.launch {
            SubmitAppealLambda(
                repository = repository,
                reason = reason,
                desc = desc,
                scope = scope,
                toastSink = toastSink,
                stateA = stateA,
                onDone = onDone,
                stateB = stateB
            )
        }
    }
}
