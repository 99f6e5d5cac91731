/*
 * Loads FetchFaq results on the IO dispatcher into the item state, then clears the loading flag.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.FaqItem
import app.api.FetchFaq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RefreshItemState(itemState: MutableState<List<FaqItem?>>, loadingState: MutableState<Boolean>) {
    val list = withContext(Dispatchers.IO) { FetchFaq() }
    // Null becomes an empty list.
    itemState.value = (list as List<FaqItem?>?) ?: emptyList()
    loadingState.value = false
}
