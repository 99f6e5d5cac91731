/*
 * Only forwards both states to AmountUtils.refreshStates in the caller's coroutine.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.boosterprofile.AmountUtils

suspend fun WaitAndRunAction(stateA: MutableState<Any?>, stateB: MutableState<Any?>) {
    AmountUtils.refreshStates(stateA, stateB)
}
