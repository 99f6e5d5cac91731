/*
 * Buys a member plan off the main thread, verifies the returned message, reports the result by
 * toast and, when verification passes, refreshes two states.
 */
package app.order

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.MemberPlanBuyer
import app.api.MemberPlanItem
import app.boosterprofile.AmountUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlaceOrderAction(repository: MemberPlanItem, context: Context, loadingState: MutableState<Boolean>, stateA: MutableState<Any?>, stateB: MutableState<Any?>) {
    loadingState.value = true
    val triple = withContext(Dispatchers.IO) { MemberPlanBuyer(repository.id).buy() }
    val success = triple.first
    val message = triple.second
    // On failure the loading flag is cleared and a blank message is replaced by a fixed fallback
    // text.
    if (!success) {
        loadingState.value = false
        Toast.makeText(context, if (message.isBlank()) "下单失败" else message, Toast.LENGTH_LONG).show()
        return
    }
    val verified = VerifyHelper.verify(context, message)
    loadingState.value = false
    Toast.makeText(context, verified.message, Toast.LENGTH_LONG).show()
    // The refresh runs only after the toast, and only if verification passed.
    if (verified.ok) {
        WaitAndRunAction(stateA, stateB)
    }
}
