package app.order

import androidx.compose.runtime.MutableState

/**
 * Passes limit and both states straight to loadData and adds no logic of its own.
 */
suspend fun StateSyncTask(limit: Int, firstState: MutableState<Any?>, secondState: MutableState<Any?>) {
    loadData(limit, firstState, secondState)
}
