package app.order

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.placeOrder

/**
 * A companion order (SubmitAction kind 1): placeOrder with the game, task and preferred player given
 * and the form's hours, description and coupon; onPlaced gets the new order's id.
 */
suspend fun PlaceOrderCoroutine(
    game: String, taskType: String, playerId: Int?, context: Context, onPlaced: (Int) -> Unit,
    hours: MutableState<String>, description: MutableState<String>, coupon: MutableState<String>, busy: MutableState<Boolean>,
) {
    busy.value = true
    val (ok, orderId, message) = placeOrder(game, taskType, hours.value.toDoubleOrNull() ?: 1.0, description.value.trim(), coupon.value.trim(), playerId)
    busy.value = false
    Toast.makeText(context, if (ok) "已下单 $message" else message, Toast.LENGTH_SHORT).show()
    if (ok) onPlaced(orderId)
}
