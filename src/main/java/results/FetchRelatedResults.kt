/*
 * Reloads the pending custom requests on the IO dispatcher and writes them into Compose state.
 */
package results

import androidx.compose.runtime.MutableState
import app.api.CustomRequest
import app.api.fetchPendingRequests
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** After a claim in the hall: the custom requests still to take, loaded again, and none marked as being taken. */
suspend fun fetchRelatedResults(requests: MutableState<List<CustomRequest>>, takingId: MutableState<Int>) {
    // A null fetch keeps the old list rather than emptying it, and takingId resets to 0 either
    // way.
    requests.value = withContext(Dispatchers.IO) { fetchPendingRequests() } ?: requests.value
    takingId.value = 0
}
