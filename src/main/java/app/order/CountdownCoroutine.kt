package app.order

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits one second and decrements the counter if it is still positive. */
class CountdownCoroutine(
    @JvmField val mutableState: MutableState<Int>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (mutableState.value > 0) {
            // At zero the coroutine returns at once with no delay. The value is read again after
            // the wait, so a change made during the delay is decremented rather than overwritten.
            delay(1000L)
            mutableState.value = mutableState.value - 1
        }
    }
}
