/*
 * Renders the scrollable content of a pull-to-refresh box that lists orders, in one of two modes
 * picked by isPending: an open-order lobby or the user's own orders. In pending mode it also shows
 * a tappable list of missing prerequisites and a section of custom requests, both read from
 * MutableState so the screen recomposes when they change. Accepting a custom request goes through
 * acceptCustomRequest with the shared scope, context, acceptingId and customRequests state.
 * Accepting a regular order goes through acceptOrder with the haptic feedback and the
 * onAcceptOrder callback.
 */
package app.order

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.CustomRequest
import app.api.Order
import app.theme.AppColors
import kotlinx.coroutines.CoroutineScope

/**
 * All data and callbacks come in through the constructor. Of these, only missingItems,
 * customRequests and acceptingId are observable state; orders is a plain list and is read only
 * when this content composes.
 */
class OrderListScreen(private val isPending: Boolean, private val onTapAction: () -> Unit, private val orders: java.util.ArrayList<app.api.Order>, private val onWorkbenchClick: () -> Unit, private val missingItems: MutableState<List<String>>, private val customRequests: MutableState<List<app.api.CustomRequest>>, private val scope: kotlinx.coroutines.CoroutineScope, private val context: android.content.Context, private val acceptingId: MutableState<Int>, private val onOrderClick: (app.api.Order) -> Unit, private val acceptFeedback: HapticFeedback, private val onAcceptOrder: (app.api.Order) -> Unit) {

  // Content of the pull-to-refresh box
  @Composable
  operator fun invoke(scope: BoxScope) {
    // The scroll modifier comes before the padding, so the horizontal padding sits inside the
    // scrolled content. The vertical scroll lets the column grow past the box height.
    Column(
      modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp)
    ) {
      Spacer(modifier = Modifier.height(18.dp))
      Row(
        verticalAlignment = Alignment.CenterVertically
      ) {
        Column {
          Text(text = if (this@OrderListScreen.isPending) "可接单大厅" else "我的订单", color = AppColors.primary, fontSize = 24.sp, fontWeight = FontWeight.Bold)
          Spacer(modifier = Modifier.height(4.dp))
          // The count always comes from orders, not from the custom requests. For example, 3
          // orders give "共 3 单待接 · 越早接越稳" in pending mode and "共 3 单" otherwise.
          Text(text = ("共 ${orders.size}" + if (this@OrderListScreen.isPending) " 单待接 · 越早接越稳" else " 单"), color = AppColors.secondary, fontSize = 12.sp)
        }
        Spacer(modifier = Modifier.weight(1f))
        CoinGlowBox(30.dp, accentColor = AppColors.glow)
      }
      if (this@OrderListScreen.isPending) {
        // Reading .value here subscribes this composition to missingItems, so adding or clearing
        // an item shows or hides the banner.
        val missing = this@OrderListScreen.missingItems.value
        if (missing.isNotEmpty()) {
          Spacer(modifier = Modifier.height(14.dp))
          // The clip comes before the background so the tint follows the rounded corners. The
          // clickable comes before the padding, so taps anywhere in the banner, padding included,
          // reach onTapAction.
          Column(
            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(AppColors.warning.copy(alpha = 0.1f)).border(1.dp, AppColors.warning.copy(alpha = 0.35f), RoundedCornerShape(14.dp)).clickable(onClick = onTapAction).padding(12.dp)
          ) {
            Text(text = "接单前还需完成", color = AppColors.warning, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
            Spacer(modifier = Modifier.height(2.dp))
            // Items are joined with a middle dot. For example, ["A", "B"] shows as "A · B".
            Text(text = missing.joinToString(" · "), color = AppColors.secondary, fontSize = 11.sp)
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = "去补齐 ›", color = AppColors.link, fontSize = 10.sp)
          }
          Spacer(modifier = Modifier.height(10.dp))
        }
      }
      if (this@OrderListScreen.isPending) {
        val requests = this@OrderListScreen.customRequests.value
        // The whole custom-request section, header included, is skipped when the list is empty.
        if (requests.isNotEmpty()) {
          Spacer(modifier = Modifier.height(14.dp))
          Row(
            verticalAlignment = Alignment.CenterVertically
          ) {
            Text(text = "定制单", color = AppColors.primary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            Spacer(modifier = Modifier.width(6.dp))
            Text(text = "${requests.size} 单待接", color = AppColors.tertiary, fontSize = 10.sp)
          }
          Spacer(modifier = Modifier.height(8.dp))
          requests.forEach { req ->
            Column(
              modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp).clip(RoundedCornerShape(16.dp)).background(AppColors.cardBackground).border(1.dp, AppColors.cardBorder, RoundedCornerShape(16.dp)).padding(12.dp)
            ) {
              Row(
                verticalAlignment = Alignment.CenterVertically
              ) {
                GameTag(req.game)
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = req.task, color = AppColors.primary, fontSize = 13.sp, fontWeight = FontWeight.Medium, overflow = TextOverflow.Ellipsis, maxLines = 1)
                Spacer(modifier = Modifier.weight(1f))
                // The price is shown with two decimals. For example, 12.5 shows as "￥12.50".
                Text(text = String.format("￥%.2f", req.price), color = AppColors.accent, fontSize = 14.sp, fontWeight = FontWeight.Bold)
              }
              // Blank or whitespace-only notes skip both the spacer and the text, so the card
              // stays compact.
              if (req.notes.isNotBlank()) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(text = req.notes, color = AppColors.tertiary, fontSize = 10.sp, maxLines = 2)
              }
              Spacer(modifier = Modifier.height(8.dp))
              Row(
                verticalAlignment = Alignment.CenterVertically
              ) {
                Text(text = req.time, color = AppColors.tertiary, fontSize = 10.sp)
                Spacer(modifier = Modifier.weight(1f))
                // Only the card whose id matches acceptingId is disabled, so the request already
                // being accepted cannot be tapped again. Other cards stay clickable.
                val accepting = this@OrderListScreen.acceptingId.value == req.id
                Box(
                  modifier = Modifier.clip(RoundedCornerShape(10.dp)).background(AppColors.link).clickable(enabled = !accepting) { acceptCustomRequest(this@OrderListScreen.scope, req, this@OrderListScreen.context, this@OrderListScreen.acceptingId, this@OrderListScreen.customRequests) }.padding(horizontal = 14.dp, vertical = 7.dp)
                ) {
                  // This repeats the acceptingId comparison, so the label switches to "接单中…"
                  // exactly while the button is disabled.
                  Text(text = if (this@OrderListScreen.acceptingId.value == req.id) "接单中…" else "接单", color = AppColors.onLink, fontSize = 11.sp)
                }
              }
            }
          }
          Spacer(modifier = Modifier.height(6.dp))
        }
      }
      Spacer(modifier = Modifier.height(18.dp))
      // The empty state depends only on orders. In pending mode it can therefore appear below a
      // non-empty custom-request section.
      if (orders.isEmpty()) {
        EmptyState(title = "暂时没有新的单子", hint = "有单会第一时间推给你")
      } else {
        // Each card's tap and accept lambdas capture their own order, so the callbacks get the
        // order that was tapped.
        orders.forEach { order ->
          OrderCard(order = order, isPending = this@OrderListScreen.isPending, onTap = { this@OrderListScreen.onOrderClick(order) }, onAccept = {
            acceptOrder(this@OrderListScreen.acceptFeedback, this@OrderListScreen.onAcceptOrder, order)
          })
          Spacer(modifier = Modifier.height(12.dp))
        }
      }
      Spacer(modifier = Modifier.height(20.dp))
      // The full-width row is clickable, not just the text glyphs, and it calls onWorkbenchClick
      // in both modes.
      Text(text = "接单后请 10 分钟内进入工作台", modifier = Modifier.fillMaxWidth().clickable { this@OrderListScreen.onWorkbenchClick() }.padding(8.dp), color = AppColors.tertiary, fontSize = 11.sp, textAlign = TextAlign.Center)
      Spacer(modifier = Modifier.height(24.dp))
    }
  }
}
