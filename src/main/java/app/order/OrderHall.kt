/*
 * Small pieces of the order hall: a coin disc, a game tag, an empty-list notice, the order card
 * with its accept button, and two accept handlers. The order card always draws through
 * AmountUtils, reached from Compose through OrderCard or from Java through the static
 * showOrderCard. Accepting a plain order only buzzes and hands the order on. Accepting a custom
 * request marks it in acceptingId and runs AcceptOrderAction in a new coroutine.
 */
package app.order

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.CustomRequest
import app.api.Order
import app.boosterprofile.AmountUtils
import app.theme.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The hall's coin mark: a plain disc in the accent colour. */
@Composable
fun CoinGlowBox(size: Dp, accentColor: Color) {
    // Clipping before the background makes the fill itself round.
    Box(Modifier.size(size).clip(CircleShape).background(accentColor))
}

/** The game a custom request is for, as a small tag. */
@Composable
fun GameTag(game: String) {
    // Padding comes after the background, so the tinted fill extends 6 dp beyond the text
    // horizontally and 2 dp vertically.
    Text(game, Modifier.clip(RoundedCornerShape(6.dp)).background(AppColors.AccentLight).padding(horizontal = 6.dp, vertical = 2.dp), color = AppColors.Accent, fontSize = 10.sp)
}

/** What an empty list shows: a title and a hint under it. */
@Composable
fun EmptyState(title: String, hint: String) {
    // Centred horizontally, with 32 dp of space above and below.
    Column(Modifier.fillMaxWidth().padding(vertical = 32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title, color = AppColors.TextSecondary, fontSize = 14.sp)
        Spacer(Modifier.height(4.dp))
        Text(hint, color = AppColors.TextMuted, fontSize = 11.sp)
    }
}

/** An order in the hall (with its 接单 under the card) or in the player's own list. */
@Composable
fun OrderCard(order: Order, isPending: Boolean, onTap: () -> Unit, onAccept: () -> Unit) {
    OrderCard.showOrderCard(order, onTap)
    // The action button is added only for pending orders; the card is drawn in every case.
    if (isPending) AmountUtils.showOrderActionButton(order, onAccept)
}

/** The order card as Java's ItemActionWrapper replays it. */
object OrderCard {
    @JvmStatic
    @Composable
    fun showOrderCard(order: Order, onClick: () -> Unit) = AmountUtils.OrderCard(order, onClick)
}

/** The hall's 接单 on an order: a haptic tick, then the host's accept. */
fun acceptOrder(feedback: HapticFeedback, onAccept: (Order) -> Unit, order: Order) {
    // The buzz fires before onAccept runs, on the same thread.
    feedback.performHapticFeedback(HapticFeedbackType.LongPress)
    onAccept(order)
}

/** The hall's 接单 on a custom request: its card reads 接单中… until AcceptOrderAction has claimed it and loaded the list again. */
fun acceptCustomRequest(scope: CoroutineScope, req: CustomRequest, context: Context, acceptingId: MutableState<Int>, pending: MutableState<List<CustomRequest>>) {
    // Set before the launch, so the card changes on the next frame rather than when the coroutine
    // starts.
    acceptingId.value = req.id
    // AcceptOrderAction is built and then invoked at once. Its flag is a fresh state that nothing
    // else holds, while pending and acceptingId are shared with the hall.
    scope.launch { AcceptOrderAction(req, context, mutableStateOf(true), pending, acceptingId)() }
}
