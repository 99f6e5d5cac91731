/*
 * Runs DelayResetCoroutine inside coroutineScope, so the caller suspends until the reset and any
 * children it starts have finished.
 */
package app.order

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.coroutineScope

/** The delayed reset under the name UpdateActionRunnable calls: DelayResetCoroutine run in place. */
suspend fun DelayCoroutine(onDelay: () -> Unit, flagState: MutableState<Boolean>) = coroutineScope {
    DelayResetCoroutine(onDelay, flagState)(this)
}
