/*
 * Delegates to DisputeScreens.fetchRelatedResults with the same two states, adding no logic.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.custom.DisputeScreens

suspend fun simpleSuspend(valueState: MutableState<Any?>, loadingState: MutableState<Any?>) {
    DisputeScreens.fetchRelatedResults(valueState, loadingState)
}
