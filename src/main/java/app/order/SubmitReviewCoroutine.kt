/*
 * Builds a suspend block that submits a rating and comment for an order and reports the outcome in
 * a snackbar, using the server message when it is not blank.
 */
package app.order

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.api.ApiClient
import app.api.Order
import kotlinx.coroutines.CoroutineScope

fun SubmitReviewCoroutine(
    order: Order,
    rating: Int,
    comment: String,
    submittedRating: MutableState<Int?>,
    reviewDialogVisible: MutableState<Boolean>,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
): suspend CoroutineScope.() -> Unit = {
    val (success, message) = ApiClient.rateOrder(order.id, rating, comment)
    if (success) {
        // Only on success is the rating recorded and the review dialog closed; on failure both
        // stay as they were.
        submittedRating.value = rating
        reviewDialogVisible.value = false
        showSnackbarMessage(scope, snackbarHostState, if (message.isBlank()) "感谢评价" else message)
    } else {
        showSnackbarMessage(scope, snackbarHostState, if (message.isBlank()) "评价失败" else message)
    }
}
