/*
 * Shows the order number as a snackbar message and suspends until that snackbar is dismissed.
 */
package app.order

import androidx.compose.material.SnackbarHostState

class SubmitOrderTask(val snackbarHostState: SnackbarHostState, val orderNo: String) {

    suspend fun run() {
        snackbarHostState.showSnackbar(orderNo)
    }
}
