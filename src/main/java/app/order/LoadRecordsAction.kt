/*
 * Loads disputes for label off the main thread, publishes them to Compose state and then ends the
 * loading flag.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.FetchDisputes
import app.api.DisputeItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadRecordsAction(private val label: String, private val itemsState: MutableState<List<DisputeItem>>, private val loadingState: MutableState<Boolean>) {

    suspend operator fun invoke() {
        val list = withContext(Dispatchers.IO) { FetchDisputes(label) }
        // A null fetch result is shown as an empty list, not left unchanged.
        itemsState.value = list ?: emptyList()
        loadingState.value = false
    }
}
