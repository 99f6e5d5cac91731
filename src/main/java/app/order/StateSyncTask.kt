package app.order

import androidx.compose.runtime.MutableState

/**
 * Passes orderId and both states straight to loadData and adds no logic of its own.
 */
suspend fun StateSyncTask(orderId: Int, detail: MutableState<Any?>, message: MutableState<Any?>) {
    loadData(orderId, detail, message)
}
