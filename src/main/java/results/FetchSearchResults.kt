package results

import androidx.compose.runtime.MutableState
import app.api.PriceItem
import app.order.searchItems

/**
 * The price list's search (searchItems, whose resume frame ResultContinuation names it so) under the name
 * RefreshStateAction and SetFlagAction call it by: the message, the query, the hits.
 */
@Suppress("UNCHECKED_CAST")
suspend fun fetchSearchResults(message: MutableState<*>, query: MutableState<*>, hits: MutableState<*>) =
    searchItems(message as MutableState<String>, query as MutableState<String>, hits as MutableState<List<PriceItem>>)
