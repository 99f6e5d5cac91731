/*
 * Builds the message screens: the player's chat list and a fuller centre with notification and
 * chat tabs, each swapping itself for a chat thread while one is selected. The selection lives in
 * a remembered state, and while it holds a chat the composable returns the thread early, so
 * everything after that return, including the loading effect, leaves composition. Clearing the
 * selection from the thread's back brings the list back and restarts the effect, which is how each
 * list reloads after a thread closes. OrderList only draws rows and reports taps; the caller
 * decides what a tap does.
 */
package app.boosterprofile

import app.ui.PanelHeader
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.AppNotification
import app.api.ChatItem
import app.api.ItemKey
import app.order.LoadStatsCoroutine2
import app.order.MessageLambda
import app.order.MessageTabsContent
import app.order.OrderListItem
import app.order.RecordItemsContent
import app.order.ResetStateAction2
import app.order.SetValueAction
import app.order.StateSetterLambda
import app.order.loadListByKey
import app.theme.AppColors

/**
 * The player's messages: one row per order chat (OrderList); a tapped chat opens its thread
 * (CheckoutScreens.ChatInputScreen), and the list loads again when it closes. "通知" asks for the
 * notices, "我的订单" opens the orders tab; the list loads when shown.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PlayerMessagesTab(
    isPlayer: Boolean,
    chats: List<Any?>?,
    threads: SnapshotStateMap<Any?, Any?>,
    openChat: (Any?) -> Unit,
    onOpenOrder: StateSetterLambda,
    onOrders: ResetStateAction2,
    onRefresh: MessageLambda,
    onNotices: ResetStateAction2,
) {
    // Null shows the list; a ChatItem swaps the whole tab for that chat's thread on the next
    // composition.
    val open = remember { mutableStateOf<Any?>(null) }
    (open.value as ChatItem?)?.let { chat -> return ChatThread(chat, "player") { open.value = null } }
    // Runs each time this point enters composition: on first show and again whenever a thread
    // closes.
    LaunchedEffect(Unit) { onRefresh() }
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        item {
            PanelHeader("消息", "刷新" to { onRefresh() }, "通知" to { onNotices() }, "我的订单" to { onOrders() })
        }
        // Only ChatItem entries are kept, so a null or mixed list still renders. When none remain,
        // the placeholder line shows under the header.
        val rows = chats.orEmpty().filterIsInstance<ChatItem>()
        if (rows.isEmpty()) item { Text("还没有订单对话", color = AppColors.TextMuted, fontSize = 12.sp) }
        // Because rows hold only chats, OrderList draws no notification rows here, and every
        // tapped item can be cast back to ChatItem.
        OrderList(rows) { SetValueAction(it as ChatItem, open, 0).invoke() }
    }
}

/** A chat's thread with its back, as role sees it. */
@Composable
private fun ChatThread(chat: ChatItem, role: String, onBack: () -> Unit) {
    // System back closes the thread the same way as the thread's own back.
    BackHandler(onBack = onBack)
    CheckoutScreens.ChatInputScreen(chat.orderId, "${chat.game} · ${chat.task}", "${chat.no} · ${chat.status}", role, onBack)
}

/** The message centre's rows: notifications (RecordItemsContent kind 0) and order chats, each handed to onItemClick when tapped. */
fun LazyListScope.OrderList(items: List<OrderListItem>, onItemClick: (OrderListItem) -> Unit) {
    // Notifications are drawn first and chats after them, whatever their order in items. Entries
    // of any other type are not drawn.
    val notices = items.filterIsInstance<AppNotification>()
    items(notices.size) { RecordItemsContent(notices, onItemClick, 0)(this, it) }
    items(items.filterIsInstance<ChatItem>()) { chat ->
        Column(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppColors.CardBackground)
                .clickable { onItemClick(chat) }.padding(14.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("${chat.game} · ${chat.task}", Modifier.weight(1f), color = AppColors.TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                // The badge appears only for a positive unread count.
                if (chat.unread > 0) Badge { Text("${chat.unread}") }
            }
            // A chat with an empty last message shows a placeholder instead of a blank line.
            Text(chat.last.ifEmpty { "（还没有消息）" }, color = AppColors.TextBody, fontSize = 12.sp, maxLines = 1)
            Text("${chat.no} · ${chat.status} · ${chat.time}", color = AppColors.TextMuted, fontSize = 10.sp)
        }
    }
}

/**
 * 消息 (我的 → 消息通知, the home's notices, the player's 通知): MessageTabsContent over the notifications
 * (LoadStatsCoroutine2, with their unread count) and role's order chats (loadListByKey), both loaded
 * again when a thread closes. A chat opens its thread; a notification about an order hands onOrder
 * the order's key.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MessageCenter(role: String, onOrder: (Any?) -> Unit) {
    val tab = remember { mutableStateOf(0) }
    val refreshing = remember { mutableStateOf(true) }
    val notices = remember { mutableStateOf<List<OrderListItem>>(emptyList()) }
    val dialogues = remember { mutableStateOf<List<OrderListItem>>(emptyList()) }
    val selected = remember { mutableStateOf<OrderListItem?>(null) }
    val unread = remember { mutableStateOf(0) }
    (selected.value as ChatItem?)?.let { chat -> return ChatThread(chat, role) { selected.value = null } }
    // Notifications load first and then the chats, one after the other in the same coroutine; both
    // write the shared refreshing flag.
    LaunchedEffect(Unit) {
        // The unchecked casts only retype the same remembered states for the loaders, so the tabs
        // read whatever the loaders write.
        LoadStatsCoroutine2(refreshing, unread, notices as MutableState<List<AppNotification>?>)(this)
        loadListByKey(role, dialogues as MutableState<List<Any?>?>, refreshing)
    }
    val content = remember {
        // A notification without an order id does nothing; one with an id passes an ItemKey with
        // an empty status. Because it is remembered without keys, the handler keeps the onOrder it
        // captured when the remember block ran.
        MessageTabsContent({ n -> (n as AppNotification).orderId?.let { onOrder(ItemKey(it, "")) } }, tab, refreshing, notices, dialogues, selected)
    }
    Box(Modifier.fillMaxSize()) { with(content) { Content() } }
}
