/*
 * Passes the three boolean states straight to fetchSearchResults, in constructor order.
 */
package app.order

import androidx.compose.runtime.MutableState
import results.fetchSearchResults

class RefreshStateAction(private val stateA: MutableState<Boolean>, private val stateB: MutableState<Boolean>, private val stateC: MutableState<Boolean>) {
    suspend operator fun invoke() { fetchSearchResults(stateA, stateB, stateC); }
}
