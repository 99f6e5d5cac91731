/*
 * Forwards its two state holders to loadProfile when run is called, suspending until it returns.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.ui.loadProfile

class RefreshStateRoutine(
    private val rbError: MutableState<Any?>,
    private val txtUsername: MutableState<Any?>,
) {
    suspend fun run() {
        loadProfile(rbError, txtUsername)
    }
}
