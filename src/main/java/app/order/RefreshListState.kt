/*
 * Loads fetchWithdrawals results on the IO dispatcher into the list state, then clears the loading
 * flag.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.fetchWithdrawals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RefreshListState(listState: MutableState<List<WithdrawInfo?>>, loadingState: MutableState<Boolean>) {
    val list = withContext(Dispatchers.IO) { fetchWithdrawals() }
    // Null becomes an empty list.
    listState.value = (list as List<WithdrawInfo?>?) ?: emptyList()
    loadingState.value = false
}
