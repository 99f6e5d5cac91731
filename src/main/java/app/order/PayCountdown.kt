/*
 * Counts a pay deadline down in a state, starting from the pay info's seconds left and lowering it
 * by one each second until it reaches zero.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.PayInfo
import kotlinx.coroutines.delay

internal suspend fun payCountdown(payInfo: MutableState<PayInfo?>, countdown: MutableState<Int>) {
    countdown.value = payInfo.value?.secondsLeft ?: 0
    // Ticks once per second to zero; a null account starts at 0 with no ticks.
    while (countdown.value > 0) { delay(1000); countdown.value = countdown.value - 1 }
}
