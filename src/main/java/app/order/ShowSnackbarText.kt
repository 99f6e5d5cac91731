/*
 * Shows a message in the given snackbar host and suspends until that snackbar is dismissed.
 */
package app.order

import androidx.compose.material3.SnackbarHostState

/**
 * Passes message through to showSnackbar unchanged and returns nothing.
 */
internal suspend fun showSnackbarText(snackbarHostState: SnackbarHostState, message: String) {
    snackbarHostState.showSnackbar(message)
}
