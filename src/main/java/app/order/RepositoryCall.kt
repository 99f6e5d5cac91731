package app.order

import androidx.compose.material3.SnackbarHostState

/**
 * Passes status through to showSnackbar unchanged and returns nothing.
 */
internal suspend fun RepositoryCall(batchId: SnackbarHostState, status: String) {
    batchId.showSnackbar(status)
}
