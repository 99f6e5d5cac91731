package app.order

import app.boosterprofile.AmountUtils
import androidx.compose.runtime.MutableState

/**
 * Forwards both states to AmountUtils.refreshStates in the same order.
 */
suspend fun stateWait(first: MutableState<Any?>, second: MutableState<Any?>) {
    AmountUtils.refreshStates(first, second)
}
