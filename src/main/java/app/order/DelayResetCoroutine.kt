/*
 * Runs the callback, suspends for 500 milliseconds, then sets the flag to false, always in that
 * order.
 */
package app.order

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayResetCoroutine(
    private val onDelay: () -> Unit,
    private val flagState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onDelay.invoke()
        delay(500)
        flagState.value = false
    }
}
