package app.order

import androidx.compose.material.SnackbarHostState

class SubmitOrderTask(val repository: SnackbarHostState, val orderNo: String) {

    suspend fun run() {
        // Suspends until the snackbar showing orderNo is dismissed or times out.
        repository.showSnackbar(orderNo)
    }
}
