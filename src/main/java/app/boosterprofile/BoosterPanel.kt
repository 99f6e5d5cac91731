package app.boosterprofile

import app.ui.PanelHeader
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.ChatItem
import app.api.ChatMessage
import app.api.ItemKey
import app.order.MessageLambda
import app.order.ResetStateAction2
import app.order.StateSetterLambda
import app.theme.AppColors

/**
 * The player's messages: one row per order chat. Tapping a chat opens it (openChat loads its thread
 * into threads under the order id), and its thread then shows under the row; "订单 ›" selects the
 * chat's order. "通知" asks for the notices, "我的订单" opens the orders tab; the list loads when shown.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun BoosterPanel(
    isPlayer: Boolean,
    chats: List<Any?>?,
    threads: SnapshotStateMap<Any?, Any?>,
    openChat: (Any?) -> Unit,
    onOpenOrder: StateSetterLambda,
    onOrders: ResetStateAction2,
    onRefresh: MessageLambda,
    onNotices: ResetStateAction2,
) {
    LaunchedEffect(Unit) { onRefresh() }
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        item {
            PanelHeader("消息", "刷新" to { onRefresh() }, "通知" to { onNotices() }, "我的订单" to { onOrders() })
        }
        val rows = chats.orEmpty().filterIsInstance<ChatItem>()
        if (rows.isEmpty()) item { Text("还没有订单对话", color = AppColors.TextMuted, fontSize = 12.sp) }
        items(rows) { chat ->
            Column(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppColors.CardBackground)
                    .clickable { openChat(chat) }.padding(14.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("${chat.game} · ${chat.task}", Modifier.weight(1f), color = AppColors.TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    if (chat.unread > 0) Badge { Text("${chat.unread}") }
                }
                Text(chat.last.ifEmpty { "（还没有消息）" }, color = AppColors.TextBody, fontSize = 12.sp, maxLines = 1)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("${chat.no} · ${chat.status} · ${chat.time}", Modifier.weight(1f), color = AppColors.TextMuted, fontSize = 10.sp)
                    Text("订单 ›", Modifier.clickable { onOpenOrder(ItemKey(chat.orderId, chat.status)) }, color = AppColors.Accent, fontSize = 11.sp)
                }
                (threads[chat.orderId] as List<*>?)?.filterIsInstance<ChatMessage>()?.forEach { m ->
                    Text((if (m.mine) "我" else m.from) + "：" + m.text, color = AppColors.TextSecondary, fontSize = 12.sp)
                }
            }
        }
    }
}
