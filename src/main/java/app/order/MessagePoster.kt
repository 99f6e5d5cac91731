/*
 * Shows one snackbar with the given message on the host. run suspends until showSnackbar returns,
 * which happens once the snackbar is dismissed.
 */
package app.order

import androidx.compose.material3.SnackbarHostState
import kotlin.coroutines.Continuation

class MessagePoster(val host: SnackbarHostState, val message: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : SuspendLambda(2) {
    override suspend fun run() {
        // Passes the message unchanged to host.showSnackbar.
        host.showSnackbar(message)
    }
}
