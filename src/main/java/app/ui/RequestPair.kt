/*
 * Fetches the service messages off the main thread, then publishes the list and a failure flag
 * into Compose state.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.api.fetchServiceMessages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the customer-service messages into messages (empty when none came) and whether that failed into failed. */
suspend fun requestPair(messages: MutableState<Any?>, failed: MutableState<Any?>) {
    val list = withContext(Dispatchers.IO) { fetchServiceMessages() }
    messages.value = list.orEmpty()
    // A null fetch counts as failure while messages still gets an empty list.
    failed.value = list == null
}
