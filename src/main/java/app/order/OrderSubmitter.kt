/*
 * Submits an order for one price item, built from the form's state values, then reports the
 * outcome. It needs a CSRF token from the loaded price book and runs the network call on the IO
 * dispatcher. On success it clears the error, stores the result and calls onSuccess. Otherwise it
 * shows a snackbar asking the user to log in again.
 */
package app.order

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.api.ApiClient
import app.api.CouponItem
import app.api.PriceBook
import app.api.PriceItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderSubmitter(val item: PriceItem, val onSuccess: Function0<Unit>, val priceBookState: MutableState<PriceBook?>, val gameState: MutableState<String>, val accountState: MutableState<String>, val serverState: MutableState<String>, val characterState: MutableState<String>, val useCodeState: MutableState<Boolean>, val passwordState: MutableState<String>, val noteState: MutableState<String>, val hostingDetailState: MutableState<String>, val couponState: MutableState<CouponItem?>, val submittingState: MutableState<Boolean>, val errorState: MutableState<String?>, val orderResultState: MutableState<String?>, val scope: CoroutineScope, val messageHost: SnackbarHostState, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null) : SuspendLambda(2) {
    override suspend fun run() {
        // A missing price book or token yields a blank token, which skips the request and takes
        // the failure path.
        val csrfToken = priceBookState.value?.csrfToken ?: ""
        val result = if (csrfToken.isBlank()) null else {
            ApiClient.cookieManager
            val game = gameState.value
            val account = accountState.value.trim()
            val server = serverState.value
            val character = characterState.value.trim()
            // Code login sends an empty password and loginType "code"; otherwise the trimmed
            // password is sent with "password".
            val password = if (useCodeState.value) "" else passwordState.value.trim()
            val loginType = if (useCodeState.value) "code" else "password"
            val note = noteState.value
            val task = item.task
            // Hosting and package orders carry extra detail
            val hostingDetail = if ("托管" in task || "套餐" in task) hostingDetailState.value else ""
            // With no coupon selected an empty code is sent.
            val couponCode = couponState.value?.code ?: ""
            withContext(Dispatchers.IO) {
                app.api.OrderSubmitter(csrfToken, game, item.task, account, server, character, loginType, password, note, hostingDetail, couponCode).submit()
            }
        }
        // Reached for both outcomes, but not if submit throws.
        submittingState.value = false
        // The snackbar is launched in scope so this method does not wait for it to be dismissed.
        if (result != null) { errorState.value = null; orderResultState.value = result; onSuccess() }
        else scope.launch { MessagePoster(messageHost, "下单没成功：登录可能过期，回登录页重进一次").run() }
    }
}
