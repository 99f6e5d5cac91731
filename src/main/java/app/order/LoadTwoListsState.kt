/*
 * Fills two list states in turn from two HttpHelper fetches, on the caller's dispatcher, since no
 * withContext is used.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.HttpHelper

suspend fun LoadTwoListsState(firstListState: MutableState<List<FavItem?>>, secondListState: MutableState<List<MsgItem?>>) {
    firstListState.value = HttpHelper.fetchPlayerOrders() as List<FavItem?>
    secondListState.value = HttpHelper.fetchClaimableOrders() as List<MsgItem?>
}
