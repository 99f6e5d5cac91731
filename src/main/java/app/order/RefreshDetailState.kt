/*
 * Loads the feed on the IO dispatcher into the detail state, then clears the loading flag.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.FeedItem
import app.api.FetchFeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RefreshDetailState(detailState: MutableState<List<FeedItem?>>, loadingState: MutableState<Boolean>) {
    val list = withContext(Dispatchers.IO) { FetchFeed() }
    // A null result becomes an empty list.
    detailState.value = (list as List<FeedItem?>?) ?: emptyList()
    loadingState.value = false
}
