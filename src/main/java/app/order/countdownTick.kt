/*
 * Decrements a positive counter after one second; at zero or below it returns at once.
 */
package app.order

import androidx.compose.runtime.MutableState

internal suspend fun countdownTick(countdownState: MutableState<Int>) {
    if (countdownState.value > 0) {
        kotlinx.coroutines.delay(1000)
        countdownState.value = countdownState.value - 1
    }
}
