/*
 * Passes its state to app.ui.pollVerification and suspends until that call returns.
 */
package app.order

import androidx.compose.runtime.MutableState

class SessionRefresher(val state: MutableState<Any?>) {
    suspend fun run() {
        app.ui.pollVerification(state)
    }
}
