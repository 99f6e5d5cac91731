/*
 * Holds the order detail screen and the pieces it is drawn from: amount and status cards, titled
 * sections, info rows, the chat panel, the progress list, dialogs and sheets. OrderDetail owns the
 * state. It keeps the order, its status, progress and chat in remembered states, reloads the order
 * whenever the status or the rating changes, and hands these states to OrderDetailContent and to
 * the bottom bar's actions. Several pieces take a Composer instead of being composables, so
 * objects built elsewhere can draw them inside an ongoing composition. Actions report through
 * showSnackbar, which launches in the given scope.
 */
package app.order

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.ApiClient
import app.api.ChatMessage
import app.api.DailyReportItem
import app.api.ItemKey
import app.api.Order
import app.api.OrderDetailData
import app.api.OrderShot
import app.boosterprofile.AmountUtils
import app.custom.DisputeScreens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The order screens' pieces and the snackbar helper their actions report through. */
object OrderScreens {
    /** An order's statuses in the order it passes through them. */
    @JvmField
    val orderStatuses = listOf("待支付", "待接单", "进行中", "待验收", "已完成", "已取消")

    /**
     * SnackbarHostState.showSnackbar suspends until the snackbar goes away, so it runs in scope
     * and this function returns at once.
     */
    fun showSnackbar(scope: CoroutineScope, host: SnackbarHostState, text: String) {
        scope.launch { host.showSnackbar(text) }
    }

    fun showMessage(scope: CoroutineScope, host: SnackbarHostState, text: String) = showSnackbar(scope, host, text)

    /** The order's amount under a label, e.g. "实付" and "￥80.00". */
    @JvmStatic
    @Composable
    fun amountCard(order: Order, label: String) {
        // The label takes the leftover width, which pushes the amount to the right edge.
        Row(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(AppColors.CardBackground).padding(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, Modifier.weight(1f), color = AppColors.TextSecondary, fontSize = 12.sp)
            Text("￥" + AmountUtils.formatAmount(order.price), color = AppColors.Price, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
    }

    /** An order's chat: the messages as SupportItemContent's bubbles, then a field and a send button that hands the text on. */
    @JvmStatic
    @Composable
    fun chatPanel(messages: List<ChatMessage>, onSend: (String) -> Unit) {
        // The draft belongs to this panel's composition and is cleared after each send.
        val text = remember { mutableStateOf("") }
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // The note appears above the list, and the empty LazyColumn is still laid out beneath
            // it.
            if (messages.isEmpty()) Text("还没有消息", color = AppColors.TextMuted, fontSize = 12.sp)
            // Capped at 360 dp; beyond that height the messages scroll within the list.
            LazyColumn(Modifier.heightIn(max = 360.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // One SupportItemContent is built per item and invoked with the item scope and the
                // index.
                items(messages.size) { SupportItemContent(0, messages)(this, it) }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(text.value, { text.value = it }, Modifier.weight(1f), placeholder = { Text("说点什么…") })
                // Enabled only for non-blank text, so onSend always receives a non-empty trimmed
                // string; for example, "  好的 " arrives as "好的". The field is then cleared.
                Button(
                    onClick = { onSend(text.value.trim()); text.value = "" },
                    Modifier.padding(start = 8.dp),
                    enabled = text.value.isNotBlank(),
                ) { Text("发送") }
            }
        }
    }

    // The order's progress record (PanelContent's last kind): screenshots, daily reports, recordings.

    @Composable
    fun evidenceList(detail: OrderDetailData) {
        // Shots come first as label：url, then reports as date and content, then each recording.
        // For example, a shot labelled 开局 with url u becomes 开局：u. The casts require shots to hold
        // OrderShot items and reports DailyReportItem items.
        val lines = detail.shots.map { (it as OrderShot).label + "：" + it.url } +
            detail.reports.map { (it as DailyReportItem).date + " " + it.content } + detail.videos.map { "录屏：$it" }
        // The note shows only when all three lists are empty.
        if (lines.isEmpty()) Text("还没有进度记录", color = AppColors.TextMuted, fontSize = 12.sp)
        lines.forEach { Text(it as String, Modifier.padding(vertical = 3.dp), color = AppColors.TextBody, fontSize = 12.sp) }
    }

    // Order detail, confirming acceptance and rating

    /** The account rows (accountSection), in their order. */
    @JvmField
    val defaultItems = listOf("游戏账号", "登录方式", "密码")

    /**
     * An order's detail, opened by setting a state to the order or its ItemKey (id and status):
     * the order fresh from the server (the customer's orders, else the player's), its progress and
     * chat, OrderDetailContent in a Scaffold with its own snackbar, and below it what the status
     * lets the customer do: 确认验收 while 待验收, then 评价这单 once 已完成 and not yet rated.
     */
    @Composable
    fun OrderDetail(opened: Any, isPlayer: Boolean, onBack: () -> Unit) {
        // opened must be an Order or an ItemKey; any other value fails the cast.
        val id = if (opened is Order) opened.id else (opened as ItemKey).id
        // Opening by ItemKey leaves order null, so the body shows 加载中… until the fetch finds the
        // order.
        val order = remember(id) { mutableStateOf(opened as? Order) }
        val status = remember(id) { mutableStateOf(if (opened is Order) opened.status else (opened as ItemKey).status) }
        val progress = remember(id) { mutableStateOf<OrderDetailData?>(null) }
        val chat = remember(id) { mutableStateListOf<Any?>() }
        // States keyed on id start over when another order is opened. These unkeyed ones, down to
        // comment, carry over from the previous order.
        val refreshing = remember { mutableStateOf(false) }
        val showPassword = remember { mutableStateOf(false) }
        val reviewing = remember { mutableStateOf(false) }
        val rated = remember { mutableStateOf<Int?>(null) }
        val stars = remember { mutableStateOf<Any?>(0) }
        val comment = remember { mutableStateOf<Any?>("") }
        val appeal = remember(id) { mutableStateOf<Any?>(false) }
        val snackbar = remember { SnackbarHostState() }
        val scope = rememberCoroutineScope()
        @Suppress("DEPRECATION")
        val clipboard = LocalClipboardManager.current
        // Loaded again when the status or the rating changes.
        LaunchedEffect(id, status.value, rated.value) {
            // Customer orders are searched first, then the player's. If neither list has the id,
            // the order already held stays, which is null for an ItemKey opening.
            order.value = ApiClient.fetchCustomerOrders().firstOrNull { it.id == id } ?: ApiClient.fetchPlayerOrders().firstOrNull { it.id == id } ?: order.value
            // status is a key of this effect, so when the server's status differs from the local
            // one the effect runs once more; the second run writes an equal value, and the
            // reloading stops there.
            order.value?.let { status.value = it.status; loadOrderDetail(it, progress) }
        }
        // The chat (订单沟通) is polled while the detail shows.
        LaunchedEffect(id) { PeriodicListRefresher(ItemKey(id, ""), chat) }
        @Suppress("UNCHECKED_CAST")
        Scaffold(
            snackbarHost = { SnackbarHost(snackbar) },
            bottomBar = {
                val o = order.value
                // It scrolls, so that the dispute form leaves room for the detail on a small screen.
                Column(Modifier.heightIn(max = 320.dp).verticalScroll(rememberScrollState()).padding(16.dp)) {
                    // Customer only. The callback that LaunchAction receives replaces order with a
                    // copy carrying the new status s.
                    if (o != null && !isPlayer && status.value == "待验收") {
                        Button({ LaunchAction(scope, o, { s: String -> order.value = o.copy(status = s) }, status, snackbar, 3)() }, Modifier.fillMaxWidth()) { Text("确认验收") }
                    } else if (o != null && !isPlayer && status.value == "已完成" && o.rating == null && rated.value == null) {
                        // This branch needs the order to be unrated on the server and rated to be
                        // still null locally. rated is also a key of the fetch effect, so setting
                        // it both hides this branch and reloads the order.
                        if (reviewing.value) {
                            // The handler and ReviewPanel are cast to their call shapes and built
                            // again on each recomposition; ReviewPanel's close callback only
                            // leaves the rating form.
                            val submit = SubmitTextHandler(snackbar, rated, reviewing, scope, o) as (Any?, Any?) -> Any?
                            (ReviewPanel(stars, comment, { reviewing.value = false }, submit) as @Composable () -> Unit)()
                        } else {
                            Button({ reviewing.value = true }, Modifier.fillMaxWidth()) { Text("评价这单") }
                        }
                    }
                    // 发起申诉 once a player has the order: the form, then what became of it.
                    if (o != null && status.value in listOf("进行中", "待验收", "已完成")) when (val a = appeal.value) {
                        true -> DisputeScreens.AppealForm(o, scope, snackbar, appeal) { appeal.value = "申诉已提交，可在「纠纷」查看进度" }
                        false -> OutlinedButton({ appeal.value = true }, Modifier.fillMaxWidth()) { Text("发起申诉") }
                        else -> Text(a.toString(), color = AppColors.TextMuted, fontSize = 12.sp)
                    }
                }
            },
        ) { pad ->
            val o = order.value
            if (o == null) {
                Text("加载中…", Modifier.padding(pad).padding(16.dp), color = AppColors.TextMuted)
            } else {
                // remember(o) rebuilds the content only when the order changes by equals; the
                // result is called with the Scaffold's padding.
                remember(o) {
                    OrderDetailContent(o, onBack, clipboard, scope, refreshing, status, snackbar, showPassword, !isPlayer, progress, chat)
                }(pad)
            }
        }
    }

    /** The detail's top row: back, the title, 复制 and 刷新 (刷新中… while the status loads). */
    @JvmStatic
    @Composable
    fun orderTopBar(order: Order, onBack: () -> Unit, onCopy: () -> Unit, onRefresh: () -> Unit, refreshing: Boolean) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onBack) { Text("‹ 返回") }
            Text("订单详情", Modifier.weight(1f), color = AppColors.TextPrimary, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
            TextButton(onCopy) { Text("复制") }
            TextButton(onRefresh, enabled = !refreshing) { Text(if (refreshing) "刷新中…" else "刷新") }
        }
    }

    /** Copies the order's number and service, and says so. */
    @Suppress("DEPRECATION")
    fun copyOrderInfo(clipboard: ClipboardManager, order: Order, scope: CoroutineScope, host: SnackbarHostState) {
        // Joins the number, game and service with spaces; for example, A1, G and T are copied as
        // "A1 G T".
        clipboard.setText(AnnotatedString("${order.no} ${order.game} ${order.task}"))
        showSnackbar(scope, host, "订单号已复制")
    }

    /** 刷新: the status again from the server (LaunchAction kind 4), once at a time. */
    fun refreshStatus(host: SnackbarHostState, refreshing: MutableState<Boolean>, status: MutableState<String>, scope: CoroutineScope, order: Order) {
        LaunchAction(host, refreshing, status, scope, order).invoke()
    }

    /** The order at a glance: game and number, service, price and status. */
    @Composable
    fun accountSection(order: Order, status: String) {
        // status is passed separately from order, so a caller can show a live status that differs
        // from order.status.
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text("${order.game} · ${order.no}", color = AppColors.TextMuted, fontSize = 12.sp)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(order.task, Modifier.weight(1f), color = AppColors.TextPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Text("￥" + AmountUtils.formatAmount(order.price), color = AppColors.Price, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
            Text(status, color = AppColors.Accent, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        }
    }

    /** What the status means for the customer. */
    @Composable
    fun statusBanner(status: String) {
        // else covers 已取消 and any status not listed.
        val text = when (status) {
            "待支付" -> "还没付款，超时未付订单会自动关闭"
            "待接单" -> "已付款，等打手接单"
            "进行中" -> "打手正在代练，进度会记在下面"
            "待验收" -> "打手已提交验收，确认无误后点确认验收"
            "已完成" -> "订单已完成，打手收益已结算"
            else -> "订单已关闭"
        }
        Text(text, Modifier.fillMaxWidth().padding(horizontal = 16.dp).clip(RoundedCornerShape(10.dp)).background(AppColors.AccentLight).padding(10.dp), color = AppColors.TextBody, fontSize = 12.sp)
    }

    /** A section of the detail: its title over a card. */
    @JvmStatic
    @Composable
    fun titledSection(title: String, content: @Composable () -> Unit) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(title, color = AppColors.TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(6.dp))
            Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(AppColors.CardBackground).padding(14.dp)) { content() }
        }
    }

    @Composable
    private fun row(label: String, value: String) {
        Row(Modifier.padding(vertical = 3.dp)) {
            // The fixed 72 dp label width lines up the values of consecutive rows.
            Text(label, Modifier.width(72.dp), color = AppColors.TextMuted, fontSize = 12.sp)
            Text(value, color = AppColors.TextBody, fontSize = 12.sp)
        }
    }

    /** 账号信息 through ReviewPanel's first layout: the account rows, the password shown while showPassword is set. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun accountInfoPanel(order: Order, showPassword: MutableState<Boolean>, scope: CoroutineScope, host: SnackbarHostState) {
        (ReviewPanel(order, showPassword as MutableState<Any?>, scope, host) as @Composable () -> Unit)()
    }

    /**
     * The account rows, with 显示 / 隐藏 for the password and 复制账号 (its message through onMessage),
     * drawn with ReviewPanel's Composer.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun accountSection(order: Order, showPassword: Boolean, onToggle: () -> Any?, onMessage: (Any?) -> Any?, composer: Composer, changed: Int) {
        // The composable lambda is invoked as a (Composer, Int) function with the given composer
        // and 0, so it draws into that composition; changed is ignored. The password row appears
        // only for a non-blank password and is masked as six dots unless showPassword is set.
        val content: @Composable () -> Unit = {
            @Suppress("DEPRECATION")
            val clipboard = LocalClipboardManager.current
            row(defaultItems[0], order.account)
            row(defaultItems[1], order.loginType)
            if (order.password.isNotBlank()) row(defaultItems[2], if (showPassword) order.password else "••••••")
            Row {
                // The toggle shows only when there is a password; onToggle decides what a tap
                // changes.
                if (order.password.isNotBlank()) TextButton({ onToggle() }) { Text(if (showPassword) "隐藏密码" else "显示密码") }
                // Only the account is copied; onMessage then receives the notice text.
                TextButton({ clipboard.setText(AnnotatedString(order.account)); onMessage("账号已复制") }) { Text("复制账号") }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** 订单信息: number, times, region, player and remark; the rating once given. */
    @Composable
    fun orderInfo(order: Order, showDetails: Boolean) {
        row("订单号", order.no)
        row("下单时间", order.createdAt)
        // The region and remark rows are skipped when empty, and the remark also needs
        // showDetails.
        if (order.serverRegion.isNotEmpty()) row("区服", order.serverRegion)
        // A null playerName means nobody has accepted the order yet.
        row("打手", order.playerName ?: "等待接单")
        if (showDetails && order.remark.isNotEmpty()) row("备注", order.remark)
        // rating must be between 0 and 5. A rating of 4 draws ★★★★☆ before the comment; above 5,
        // the count 5 - it goes negative and repeat throws.
        order.rating?.let { row("我的评价", "★".repeat(it) + "☆".repeat(5 - it) + " " + order.comment) }
    }

    /** 订单沟通 through ReviewPanel's second layout: the messages and a field that sends (SubmitHandler). */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun chatPanel(host: SnackbarHostState, messages: SnapshotStateList<*>, scope: CoroutineScope, order: Order) {
        (ReviewPanel(host, messages as SnapshotStateList<Any?>, scope, order) as @Composable () -> Unit)()
    }

    /** The messages and the send field (chatPanel), drawn with ReviewPanel's Composer. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun actionSection(messages: SnapshotStateList<Any?>, onSend: (Any?) -> Any?, composer: Composer, changed: Int) {
        // messages must hold ChatMessage items. The list goes to the list-based chatPanel
        // overload, and each sent string goes to onSend.
        val content: @Composable () -> Unit = { chatPanel(messages as List<ChatMessage>) { onSend(it) } }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** 价格明细: the price, and for the customer whether it is paid. */
    @JvmStatic
    @Composable
    fun priceBreakdown(order: Order, showDetails: Boolean, status: String) {
        row("服务价格", "￥" + AmountUtils.formatAmount(order.price))
        // Customer only: a paid order reads 已支付, an unpaid cancelled one reads as closed, and any
        // other unpaid order reads as awaiting payment.
        if (showDetails) row("支付", if (order.paid) "已支付" else if (status == "已取消") "未支付，已关闭" else "待支付")
    }

    // The banner and the two overlays ActionDispatcher and DelegatingLambda replay.

    /** The status banner with 刷新 (onRefresh) and 关闭 (onClose) under it. */
    @JvmStatic
    @Composable
    fun statusBanner(status: String, onRefresh: () -> Unit, onClose: () -> Unit) {
        // The same banner as the one-argument overload, with the two buttons added below it.
        statusBanner(status)
        Row(Modifier.padding(horizontal = 16.dp)) { TextButton(onRefresh) { Text("刷新") }; TextButton(onClose) { Text("关闭") } }
    }

    /** 举报: content in a dialog; 关闭 or dismissing it calls onDismiss. */
    @JvmStatic
    @Composable
    fun reportDialog(onDismiss: () -> Unit, content: @Composable () -> Unit) {
        // Both a dismiss request and 关闭 call onDismiss; the caller must stop showing the dialog
        // for it to close.
        AlertDialog(onDismiss, { TextButton(onDismiss) { Text("关闭") } }, title = { Text("举报") }, text = content)
    }

    /** content in a sheet from the bottom; dismissing it calls onDismiss. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun actionSheet(onDismiss: () -> Unit, content: @Composable () -> Unit) {
        // Dismissing the sheet runs onDismiss; the content sits in a padded column.
        ModalBottomSheet(onDismiss) { Column(Modifier.padding(16.dp)) { content() } }
    }

    // What ComposableToggleLambda's order kind and ListActionWrapper's detail kind replay.

    /** 订单信息 as a section (orderInfo; the remark while expanded): the order detail's, through ComposableToggleLambda. */
    @JvmStatic
    @Composable
    fun infoSection(order: Order, expanded: Boolean) = titledSection("订单信息") { orderInfo(order, expanded) }

    /**
     * An order at a glance and its information, a tap on it handing the order to onSelect; below, 返回,
     * 确认验收 (onAccept) while the customer's order awaits it, 取消 (onCancel) while unpaid, 查看打手 and 联系.
     */
    @JvmStatic
    @Composable
    fun orderDetailContent(order: Order, isCustomer: Boolean, onBack: () -> Unit, onSelect: (Any?) -> Unit, onAccept: () -> Unit, onCancel: () -> Unit, onShowProfile: () -> Unit, onShowContact: () -> Unit) {
        // The whole column is clickable, so a tap anywhere outside the buttons selects the order.
        Column(Modifier.fillMaxWidth().clickable { onSelect(order) }) {
            // Uses the order's own status rather than a live one.
            accountSection(order, order.status)
            infoSection(order, isCustomer)
            Row(Modifier.padding(horizontal = 8.dp)) {
                TextButton(onBack) { Text("返回") }
                // Both actions are customer-only, and each is tied to one status.
                if (isCustomer && order.status == "待验收") TextButton(onAccept) { Text("确认验收") }
                if (isCustomer && order.status == "待支付") TextButton(onCancel) { Text("取消订单") }
                // 查看打手 needs an assigned player; 联系 always shows.
                if (order.playerName != null) TextButton(onShowProfile) { Text("查看打手") }
                TextButton(onShowContact) { Text("联系") }
            }
        }
    }
}
