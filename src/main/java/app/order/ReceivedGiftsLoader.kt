/*
 * Loads the received-gifts total and list off the main thread and writes them into the screen's
 * states, then clears the loading flag. It extends SuspendLambda and does all its work in run.
 */
package app.order

import app.api.fetchGifts
import app.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState

class ReceivedGiftsLoader(
    private val pendingState: MutableState<Double>,
    private val step1State: MutableState<List<Any>>,
    private val loadingState: MutableState<Boolean>
) : SuspendLambda(2) {
    override suspend fun run() {
        val cookieManager = ApiClient.cookieManager
        // Gift config fetcher call.
        val result = withContext(Dispatchers.IO) {
            fetchGifts()
        }
        // A null result or null first value becomes 0.0, and a second value that is not a list
        // becomes an empty list.
        pendingState.value = result?.first?.toDouble() ?: 0.toDouble()
        // The safe cast checks only that the value is a List. Its elements are taken as they
        // stand.
        step1State.value = result?.second as? List<Any>
            ?: emptyList()
        // Cleared only after both states are set.
        loadingState.value = false
    }
}
