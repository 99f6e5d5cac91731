/*
 * Sets the flag state to true, then runs fetchSearchResults with that same flag as its third
 * state.
 */
package app.order

import androidx.compose.runtime.MutableState
import results.fetchSearchResults

class SetFlagAction(private val flagState: MutableState<Boolean>, private val stateC: MutableState<Boolean>, private val stateD: MutableState<Boolean>) {
    suspend operator fun invoke() {
        flagState.value = true
        fetchSearchResults(stateC, stateD, flagState)
    }
}
