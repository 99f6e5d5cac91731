/*
 * Runs one receipt confirmation for order.id. OrderConfirmer(order.id).confirm() runs on
 * Dispatchers.IO, and its result is read as a success flag (first) and a message (second). On
 * success, the same fixed status label is written to statusState, then passed to onStatusChanged,
 * and a fixed text is shown. On failure only a message is shown. Both messages go through
 * OrderScreens.showMessage with messageScope and snackbarHost.
 */
package app.order

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.api.HttpHelper
import app.api.Order
import app.api.OrderConfirmer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Confirms receipt of an order and reports the outcome to the user. */
class ConfirmReceiptCoroutine(
    @JvmField val order: Order,
    @JvmField val onStatusChanged: (String) -> Unit,
    @JvmField val statusState: MutableState<String>,
    @JvmField val messageScope: CoroutineScope,
    @JvmField val snackbarHost: SnackbarHostState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        HttpHelper.cookieManager
        @Suppress("UNCHECKED_CAST")
        val result = withContext(
            Dispatchers.IO,
            { OrderConfirmer(order.id).confirm() },
        )
        val success = result.first
        val message = result.second
        if (success) {
            statusState.value = "\u5df2\u5b8c\u6210"
            onStatusChanged("\u5df2\u5b8c\u6210")
            OrderScreens.showMessage(messageScope, snackbarHost, "\u5df2\u786e\u8ba4\u9a8c\u6536\uff0c\u6253\u624b\u6536\u76ca\u81ea\u52a8\u7ed3\u7b97")
        } else {
            // A blank or whitespace-only message from confirm() is replaced by a fixed failure
            // text, so an empty string is never passed to showMessage.
            OrderScreens.showMessage(messageScope, snackbarHost, if (message.isBlank()) "\u786e\u8ba4\u9a8c\u6536\u5931\u8d25" else message)
        }
    }
}
