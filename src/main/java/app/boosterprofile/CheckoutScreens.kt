/*
 * Holds the composables and suspend helpers that the profile and order flows open: update prompt,
 * support centre, cashier, order lookup, order chat and pay prompts. Screens with sub-pages keep
 * that navigation in remembered state (a page or section value). They register a BackHandler only
 * while away from their first page, so back first returns to the menu and then falls through to
 * outer handlers. Loading and sending are handed to app.order helpers, which receive the
 * MutableState objects these screens draw from. Writes made by those helpers recompose the
 * screens.
 */
package app.boosterprofile

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.api.AppLatest
import app.api.PlayerProfileFetcher
import app.api.FaqItem
import app.api.FetchGiftsRequest
import app.api.FetchSentGiftsRequest
import app.api.OrderQueryResult
import app.api.PayInfo
import app.api.SiteInfo
import app.order.ActionDispatcher3
import app.order.PairedRequestTask
import app.order.ColorStyles
import app.order.ComposableCallAdapter
import app.order.ContentLambda
import app.order.LambdaHolderSheet
import app.order.OrderScreens
import app.order.PaymentScreen
import app.order.PaymentStatusContent
import app.order.RefreshItemState
import app.order.SiteInfoLoader
import app.order.SubmitFeedbackTask
import app.order.SubmitOrderAction
import app.order.SupportItemContent
import app.order.SupportPanelLambda
import app.order.UpdateDialogContent
import app.order.loadAccountInfoCoroutine
import app.order.payCountdown
import app.theme.AppColors
import app.ui.FeedScreen
import app.ui.NewsScreen
import app.ui.PanelHeader
import app.ui.SubmitHelper
import app.ui.requestPair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.rememberLazyListState
import app.api.ChatMessage
import app.order.MessagePollingJob
import app.order.SubmitInputAction
import kotlinx.coroutines.withContext

/** The screens and rows that the profile's and the order's pieces open, called from Kotlin and Java. */
object CheckoutScreens {
    // The update dialog.

    /**
     * UpdateDialogContent in a dialog: "稍后", back and a tap outside call onLater unless the update is
     * forced; "立即更新" calls onUpdate.
     */
    @JvmStatic
    @Composable
    fun installDialog(latest: AppLatest, onLater: () -> Unit, onUpdate: () -> Unit) {
        // Keyed on latest and both callbacks, so a new version or new handlers build a fresh
        // content lambda; otherwise recomposition reuses the one already built.
        val content = remember(latest, onLater, onUpdate) { UpdateDialogContent(latest, latest.force, onLater, onUpdate) }
        // With force true, back presses, outside taps and the dismiss request all do nothing, so
        // the dialog cannot be closed from outside its content.
        Dialog(
            onDismissRequest = { if (!latest.force) onLater() },
            properties = DialogProperties(dismissOnBackPress = !latest.force, dismissOnClickOutside = !latest.force),
        ) {
            content()
        }
    }

    // A menu row (the support page's, the news rows', 检查更新): its title, what it leads to, and a tap.

    @JvmStatic
    @Composable
    fun LabeledActionRow(value: String, label: String, onClick: () -> Any?) {
        // clickable comes before padding, so the 14dp inset is part of the tap target and its
        // ripple.
        Row(Modifier.fillMaxWidth().clickable { onClick() }.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(value, color = AppColors.TextPrimary, fontSize = 14.sp)
                Text(label, color = AppColors.TextMuted, fontSize = 11.sp)
            }
            Text("›", color = AppColors.TextMuted, fontSize = 14.sp)
        }
    }

    // A page's top with its back, and the support centre.

    /** A page's top: back, then its title over a line of text. */
    @JvmStatic
    @Composable
    fun HeaderWithBack(title: String, text: String, onClick: () -> Unit) {
        Row(Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick) { Text("‹ 返回") }
            Column {
                Text(title, color = AppColors.TextPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Text(text, color = AppColors.TextMuted, fontSize = 11.sp)
            }
        }
    }

    /**
     * The support centre (客服与帮助): HelpScreen's menu, or the page one of its rows opened. 客服留言 lists
     * the user's questions with the answers and sends a new one; 常见问题 the FAQ; 服务保障 / 平台公约, 隐私政策
     * and 用户协议 the rules; 关于我们 the site's details. Back on a page returns to the menu.
     */
    @JvmStatic
    @Composable
    fun SupportCentre(onBack: () -> Unit, onReport: () -> Unit, onDisputes: () -> Unit) {
        // 0 is the menu, "messages" the message thread, 1 the FAQ, and 2 to 5 the text pages. The
        // state is Any? because it holds both Int and String keys.
        val page = remember { mutableStateOf<Any?>(0) }
        val menu = { page.value = 0 }
        // open(x) builds a callback instead of switching at once. For example, open(3) yields a
        // lambda that shows 关于我们 when HelpScreen calls it.
        val open = { to: Any -> { page.value = to } }
        // Enabled only away from the menu. On a page, back returns to 0; on the menu, a back press
        // goes to outer handlers.
        BackHandler(page.value != 0, menu)
        // The thread's onContact sets page 3, so its failure row leads to 关于我们 with the contact
        // details.
        when (val p = page.value) {
            "messages" -> ServiceMessages(menu) { page.value = 3 }
            1 -> {
                // Remembered inside this branch, so leaving the FAQ and coming back starts again
                // with an empty list and a fresh load.
                val faq = remember { mutableStateOf<List<FaqItem?>>(emptyList()) }
                val loading = remember { mutableStateOf(true) }
                // Runs once per entry into the FAQ. loading drives the 加载中… row shown above the
                // items.
                LaunchedEffect(Unit) { RefreshItemState(faq, loading) }
                LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    item { HeaderWithBack("常见问题", "来自网站 FAQ", menu) }
                    if (loading.value) item { Text("加载中…", color = AppColors.TextMuted, fontSize = 12.sp) }
                    // Rows are built from faq's current size, so items appear as soon as the list
                    // is written. 2 is the kind handed to SupportItemContent for FAQ rows.
                    items(faq.value.size) { SupportItemContent(2, faq.value)(this, it) }
                }
            }
            2, 3, 4, 5 -> {
                // Maps pages 2 to 5 onto indexes 0 to 3 of PAGES and RULES. For example, page 3
                // gives i = 1, which is 关于我们.
                val i = p as Int - 2
                val site = remember { mutableStateOf<SiteInfo?>(null) }
                // Only 关于我们 fetches site details; the other three pages show fixed text from
                // RULES.
                if (i == 1) LaunchedEffect(Unit) { SiteInfoLoader(site).run() }
                // Null until the site load finishes. Until then, about.orEmpty() shows an empty
                // body.
                val about = site.value?.run {
                    "$siteName · $company\n客服电话 $phone · 微信 $wechat · QQ $qq\n服务时间 $workTime\n$icp · $appRecord"
                }
                Column(Modifier.padding(16.dp)) {
                    // Index 1 takes the site text instead of RULES, which is why RULES keeps an
                    // empty entry in that slot. menu is the page's back action.
                    SupportPanelLambda(PAGES[i], if (i == 1) about.orEmpty() else RULES[i], menu, 0)()
                }
            }
            else -> HelpScreen(onBack, open("messages"), onReport, open(1), open(2), open(3), open(4), open(5), onDisputes)
        }
    }

    /**
     * The support centre's menu, as ComposableNineStateLambda replays it: its bar (ComposableCallAdapter's
     * HeaderWithBack, renderId 3), SupportPanelLambda's rows (客服留言,
     * 举报违规, 常见问题, 服务保障 / 平台公约, 关于我们, 隐私政策, 用户协议), each through its callback, and
     * ContentLambda's: 大家评判 (onDisputes; none by default), 游戏资讯 and 平台动态, which open here.
     */
    @JvmStatic
    @Composable
    fun HelpScreen(
        onBack: () -> Unit, onMessages: () -> Unit, onReport: () -> Unit, onFaq: () -> Unit, onRules: () -> Unit,
        onAbout: () -> Unit, onPrivacy: () -> Unit, onAgreement: () -> Unit, onDisputes: () -> Unit = {},
    ) {
        // 0 shows the menu. "news" and "feed" replace it with the news or feed screen, whose back
        // resets the value to 0. The same state is handed to ContentLambda below.
        val section = remember { mutableStateOf<Any?>(0) }
        BackHandler(section.value != 0) { section.value = 0 }
        // return leaves the composable right after drawing the sub-screen, so the menu is never
        // composed alongside it.
        when (section.value) {
            "news" -> return NewsScreen { section.value = 0 }
            "feed" -> return FeedScreen { section.value = 0 }
        }
        // SupportPanelLambda's lower rows set the pages 1 to 5: each opens through its callback.
        val pages = listOf(onFaq, onRules, onAbout, onPrivacy, onAgreement)
        // Not a stored value: reading always yields 0, and writing n calls pages[n - 1]. For
        // example, writing 1 runs onFaq and writing 5 runs onAgreement. Written values must lie in
        // 1..5.
        val rows = object : MutableState<Int> {
            override var value: Int get() = 0; set(v) { pages[v - 1]() }
            override fun component1() = value
            // The setter returned by destructuring writes through value, so it also dispatches to
            // pages.
            override fun component2(): (Int) -> Unit = { value = it }
        }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
            // Called directly with the current composer. The title, subtitle and onBack fill the
            // menu's bar.
            ComposableCallAdapter("客服与帮助", "留言、常见问题与平台规则", onBack, 0, 3)(currentComposer, 0)
            SupportPanelLambda(onMessages, onReport, rows)()
            // Gets the same section state that the when above checks.
            ContentLambda(0, onDisputes, section)()
        }
    }

    /**
     * Titles of pages 2 to 5 in order; RULES lines up with it index for index.
     */
    private val PAGES = listOf("服务保障 / 平台公约", "关于我们", "隐私政策", "用户协议")
    private val RULES = listOf(
        "打手签署接单协议并缴纳保证金，违规会扣除保证金并封号；打手提交验收、顾客确认验收后，收益才结算给打手；有纠纷可在订单详情发起申诉，处理中的纠纷会公示供大家评判；请勿私下交易。",
        "",
        "我们只收集下单、结算和安全所需的数据：账号与联系方式、订单和聊天记录、设备的安全检测结果。游戏密码仅接单的打手可见。",
        "下单即同意如实填写订单信息、按时付款和验收；有未完成订单、未结清余额或处理中纠纷时无法注销账号。",
    )

    /** 客服留言: the user's questions, each with the answer or 等待客服回复…, and a field to ask another. */
    @Composable
    private fun ServiceMessages(onBack: () -> Unit, onContact: () -> Unit) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // null means not loaded yet, so the 加载中… row shows only then. The list below treats null
        // as no messages.
        val messages = remember { mutableStateOf<Any?>(null) }
        val failed = remember { mutableStateOf<Any?>(false) }
        val text = remember { mutableStateOf("") }
        val sending = remember { mutableStateOf(false) }
        // Retry action that launches in this composable's scope; the failure row calls it.
        val load = { scope.launch { requestPair(messages, failed) } }
        // Initial load, run once when the thread opens.
        LaunchedEffect(Unit) { PairedRequestTask(messages, failed) }
        // A null value renders no message rows.
        val list = (messages.value as List<*>?).orEmpty()
        LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            item { HeaderWithBack("客服留言", "提问题 / 看回复", onBack) }
            item {
                OutlinedTextField(text.value, { text.value = it }, Modifier.fillMaxWidth(), placeholder = ColorStyles.questionHint as @Composable () -> Unit, minLines = 2)
                // Disabled while the text is blank or a send is running, which keeps to one send
                // at a time. The label reads 发送中… meanwhile.
                SubmitHelper.dispatchTarget(if (sending.value) "发送中…" else "发送", text.value.isNotBlank() && !sending.value) {
                    // The trimmed text is sent. The task is handed the sending flag, the field and
                    // both message states.
                    scope.launch { SubmitFeedbackTask(text.value.trim(), context, sending, text, messages, failed) }
                }
            }
            // A failure shows instead of the 加载中… row. Both rows are skipped once messages holds a
            // list and the load has not failed.
            if (failed.value == true) item { SupportPanelLambda(Pair("客服留言加载失败", null), onContact, { load() })() }
            else if (messages.value == null) item { Text("加载中…", color = AppColors.TextMuted, fontSize = 12.sp) }
            // 4 is the kind passed to SupportItemContent here, as 2 is for FAQ rows and 0 is for
            // chat bubbles.
            items(list.size) { SupportItemContent(4, list)(this, it) }
        }
    }

    // The cashier (收银台). Another screen opens it for an order by setting the state ScreenContent hosts it
    // under (stateA) to the order's id, or by handing the order's pay URL ("…/customer/pay/<id>") to
    // StateSetterLambda(21, stateA).

    /** Shows text in host's snackbar, launched from scope. */
    @JvmStatic
    fun launchLoad(scope: CoroutineScope, host: SnackbarHostState, text: String) = OrderScreens.showSnackbar(scope, host, text)

    /** The cashier's title row with its back. */
    @JvmStatic
    @Composable
    fun cashierPage(onBack: () -> Unit) {
        // The back button sits left of the title in one row, with 8dp around it.
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onBack) { Text("‹ 返回") }
            Text("收银台", color = AppColors.TextPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
    }

    /** The order to pay: its number, game and service, what is still due (or 已支付), and the time left to pay. */
    @JvmStatic
    @Composable
    fun PaymentStatus(info: PayInfo, remainingSeconds: Int) {
        Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(18.dp)).background(AppColors.CardBackground).padding(18.dp)) {
            Text("订单 " + info.orderNo, color = AppColors.TextMuted, fontSize = 11.sp)
            Text(info.game + " · " + info.task, color = AppColors.TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(10.dp))
            // A due amount of zero or less shows 已支付 and hides both the price and the countdown.
            if (info.needPay <= 0.0) {
                Text("已支付", color = AppColors.Accent, fontSize = 24.sp, fontWeight = FontWeight.Bold)
            } else {
                Text("￥" + AmountUtils.formatAmount(info.needPay), color = AppColors.Price, fontSize = 28.sp, fontWeight = FontWeight.Bold)
                if (remainingSeconds > 0) {
                    // Minutes and seconds, each zero-padded. For example, 125 seconds reads 02:05.
                    // Nothing shows once the count reaches 0.
                    Text("请在 %02d:%02d 内完成支付".format(remainingSeconds / 60, remainingSeconds % 60), color = AppColors.TextSecondary, fontSize = 11.sp)
                }
            }
        }
    }

    /** The balance and a switch that pays from it what it covers of the amount due (onDeduct with that amount). */
    @JvmStatic
    @Composable
    fun BalanceDeduction(info: PayInfo, enabled: Boolean, onDeduct: (Double) -> Unit) {
        Row(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(AppColors.CardBackground).padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text("余额抵扣", color = AppColors.TextPrimary, fontSize = 14.sp)
                Text("可用余额 ￥" + AmountUtils.formatAmount(info.balance), color = AppColors.TextMuted, fontSize = 11.sp)
            }
            // The switch shows on when part of the balance is already applied. Turning it on
            // deducts the smaller of balance and amount due; for example, balance 30 with 50 due
            // calls onDeduct(30). Turning it off calls nothing.
            Switch(info.balanceUsed > 0.0, { if (it) onDeduct(minOf(info.balance, info.needPay)) }, enabled = enabled)
        }
    }

    /** 订单金额, 余额抵扣 and 还需支付. */
    @JvmStatic
    @Composable
    fun AmountSummary(info: PayInfo) {
        Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(AppColors.CardBackground).padding(16.dp)) {
            // The deduction is negated so that it prints with a minus sign.
            for ((label, amount) in listOf("订单金额" to info.price, "余额抵扣" to -info.balanceUsed, "还需支付" to info.needPay)) {
                Row(Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
                    Text(label, Modifier.weight(1f), color = AppColors.TextSecondary, fontSize = 12.sp)
                    // The sign goes before ￥ and the number is formatted from its absolute value.
                    // For example, a deduction of 20 prints -￥ then 20. A zero deduction is -0.0,
                    // which is not below 0, so it prints plain ￥.
                    Text((if (amount < 0) "-￥" else "￥") + AmountUtils.formatAmount(kotlin.math.abs(amount)), color = AppColors.TextPrimary, fontSize = 13.sp)
                }
            }
        }
    }

    /**
     * The cashier for the order orderId: PaymentScreen over the order's pay info (loaded, then counted
     * down), the Alipay pay row (PaymentStatusContent) while something is due, and a snackbar. Once
     * a payment settles the order, its pay info is loaded again.
     */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun Cashier(orderId: Int, onBack: () -> Unit) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val snackbar = remember { SnackbarHostState() }
        val info = remember { mutableStateOf<PayInfo?>(null) }
        val loading = remember { mutableStateOf(true) }
        val seconds = remember { mutableStateOf(0) }
        val pending = remember { mutableStateOf(false) }
        val paid = remember { mutableStateOf(false) }
        val paying = remember { mutableStateOf<Any?>(false) }
        // Keyed on orderId, so a new order cancels the old load and countdown and starts again.
        // The countdown starts only after the first load returns, so it runs from the loaded info.
        LaunchedEffect(orderId) {
            loadAccountInfoCoroutine(orderId, info, loading)
            payCountdown(info, seconds)
        }
        // Keyed on paid's value, so it reloads each time paid turns true and shows the settled
        // amounts. When paid is false, nothing happens.
        LaunchedEffect(paid.value) { if (paid.value) loadAccountInfoCoroutine(orderId, info, loading) }
        Scaffold(
            snackbarHost = { SnackbarHost(snackbar) },
            bottomBar = {
                if ((info.value?.needPay ?: 0.0) > 0.0) {
                    // Shown only while something is due. A null info counts as 0, so no pay row
                    // appears before the first load.
                    val payRow = PaymentStatusContent(info.value, scope, orderId, context, paying, seconds as MutableState<Any?>, snackbar,
                        info as MutableState<Any?>, paid as MutableState<Any?>)
                    // The pay row is padded 16dp inside the bottom bar.
                    Column(Modifier.padding(16.dp)) { (payRow as @Composable () -> Unit)() }
                }
            },
        ) { pad ->
            PaymentScreen(onBack, info.value, scope, orderId, loading, seconds, pending, snackbar, paid, info as MutableState<Boolean>)(pad)
        }
    }

    // 送礼物: the screen's lists, at its start and again after a paid gift: the gifts sent, the
    // players and the gifts to pick from (empty when they cannot be loaded); loading is true meanwhile.
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun refreshLists(sent: MutableState<*>, loading: MutableState<*>, players: MutableState<*>, products: MutableState<*>) {
        (loading as MutableState<Any?>).value = true
        // The catalog call returns a pair: its second goes to players and its first to products. A
        // null catalog or a null sent list leaves the matching state empty.
        val catalog = withContext(Dispatchers.IO) { FetchGiftsRequest().fetch() }
        (sent as MutableState<Any?>).value = withContext(Dispatchers.IO) { FetchSentGiftsRequest().fetch() }.orEmpty()
        (players as MutableState<Any?>).value = catalog?.second.orEmpty()
        (products as MutableState<Any?>).value = catalog?.first.orEmpty()
        // Cleared only after all three lists are set, so the screen never shows a partial set as
        // loaded.
        loading.value = false
    }

    // Query an order by number

    /**
     * 查询订单: the number typed (如 ORD2026000133) is looked up through SubmitOrderAction (renderId 0),
     * which answers a blank one itself; the order found shows as a card that opens it through
     * onResult (its id). onAction goes back.
     */
    @JvmStatic
    @Composable
    fun orderQueryScreen(onAction: () -> Unit, onResult: (Int?) -> Unit) {
        val scope = rememberCoroutineScope()
        val number = remember { mutableStateOf("") }
        val message = remember { mutableStateOf<String?>(null) }
        val loading = remember { mutableStateOf(false) }
        val found = remember { mutableStateOf<OrderQueryResult?>(null) }
        // Remembered per scope, so the same action object answers every tap. It is handed the
        // number, message, loading and found states.
        val query = remember(scope) { SubmitOrderAction(scope, number, message, loading, found, 0) }
        Column(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            PanelHeader("查询订单", "返回" to onAction)
            @Suppress("UNCHECKED_CAST")
            OutlinedTextField(
                number.value,
                { number.value = it },
                Modifier.fillMaxWidth(),
                placeholder = LambdaHolderSheet.orderNoHint as @Composable () -> Unit,
                singleLine = true,
            )
            // Disabled while loading, so a second lookup cannot start before the first ends.
            Button({ query() }, Modifier.fillMaxWidth(), enabled = !loading.value) { Text(if (loading.value) "查询中…" else "查询") }
            // A null or blank message shows nothing.
            message.value?.takeIf { it.isNotBlank() }?.let { Text(it, color = AppColors.Warning, fontSize = 13.sp) }
            // The card shows only after a lookup has set found. A tap goes through
            // ActionDispatcher3 with onResult and the order.
            found.value?.let { order ->
                Column(
                    Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppColors.CardBackground)
                        .clickable(onClick = ActionDispatcher3(onResult, 3, order)).padding(14.dp),
                ) {
                    Row {
                        // weight(1f) keeps the status pinned right however long the game and
                        // number run.
                        Text("${order.game} · ${order.no}", Modifier.weight(1f), color = AppColors.TextMuted, fontSize = 12.sp)
                        Text(order.status, color = AppColors.Accent, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    }
                    Row {
                        Text(order.task, Modifier.weight(1f), color = AppColors.TextPrimary, fontSize = 15.sp)
                        Text("￥" + AmountUtils.formatAmount(order.price), color = AppColors.Price, fontSize = 15.sp)
                    }
                    Text(order.time + " · 查看详情 ›", color = AppColors.TextMuted, fontSize = 11.sp)
                }
            }
        }
    }

    // The player's profile editor.

    /**
     * The player's profile (PlayerProfileFetcher) into profile and the editor's fields, on opening and
     * after saving; loading turns false once it is in (it stays as it was when the profile can't be loaded).
     */
    @JvmStatic
    suspend fun refreshState(
        profile: MutableState<Any?>, name: MutableState<String>, phone: MutableState<String>, wechat: MutableState<String>,
        games: MutableState<String>, intro: MutableState<String>, liveRoom: MutableState<String>, equipment: MutableState<String>,
        peiwan: MutableState<Boolean>, loading: MutableState<Boolean>,
    ) {
        // A null profile returns before any write, leaving every field and loading as they were.
        val p = PlayerProfileFetcher.fetch() ?: return
        profile.value = p
        // Each editor field is seeded from the profile, which replaces whatever was typed before.
        name.value = p.name; phone.value = p.phone; wechat.value = p.wechat; games.value = p.preferredGames
        intro.value = p.intro; liveRoom.value = p.liveRoom; equipment.value = p.equipmentDesc; peiwan.value = p.acceptsPeiwan
        // Set last, so the editor is marked loaded only once every field holds the fetched values.
        loading.value = false
    }

    // An order's chat.

    /**
     * The chat about the order orderId, as role ("player" or "customer") sees it: marked read, its
     * messages polled into bubbles (MessagePollingJob, SupportItemContent), and a field whose
     * 发送 (SubmitInputAction, while there is text) sends it and loads the messages again.
     */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun ChatInputScreen(orderId: Int, title: String, subtitle: String, role: String, onBack: () -> Unit) {
        val scope = rememberCoroutineScope()
        val list = rememberLazyListState()
        // Keyed on orderId, so another order starts with no messages and an empty field. sending
        // is not keyed and carries over.
        val messages = remember(orderId) { mutableStateOf<List<ChatMessage>>(emptyList()) }
        val text = remember(orderId) { mutableStateOf("") }
        val sending = remember { mutableStateOf(false) }
        // Polling is tied to orderId. A new order cancels the old job, and leaving the screen
        // cancels it too.
        LaunchedEffect(orderId) { MessagePollingJob(orderId, role, list, messages).run() }
        Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
            HeaderWithBack(title, subtitle, onBack)
            // weight(1f) lets the list fill the space above the input row. The shared list state
            // is also handed to the polling job.
            LazyColumn(Modifier.weight(1f), list, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Bubbles come from the current list; 0 is the kind SupportItemContent gets for
                // them.
                items(messages.value.size) { SupportItemContent(0, messages.value)(this, it) }
            }
            Row(Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(text.value, { text.value = it }, Modifier.weight(1f), placeholder = { Text("说点什么…") })
                // Remembered per orderId, so the action always holds the current order's states.
                val send = remember(orderId) { SubmitInputAction(scope, text, sending, orderId, messages) as () -> Unit }
                // Enabled only when the text is not blank and no send is running.
                Button(send, Modifier.padding(start = 8.dp), enabled = text.value.isNotBlank() && !sending.value) { Text("发送") }
            }
        }
    }

    /**
     * The 下单成功 card (ContentLambda kind 1) as ActionDispatcher replays it: url is the
     * order's pay link, which onPay (去支付宝付款) opens; onLater is 稍后支付.
     */
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun paymentSuccessScreen(url: String, onPay: () -> Unit, onLater: () -> Unit) = ContentLambda(1, onPay, onLater)()

    // What ComposableRetryLambda's first kinds replay.

    /** What is due (amount yuan) with 去支付 (onPay) and 稍后支付 (onLater). */
    @JvmStatic
    @Composable
    fun PaywallScreen(amount: Int, onPay: () -> Unit, onLater: () -> Unit) {
        Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // amount is an Int, so it prints without decimals; for example, 50 reads ￥50.
            Text("还需支付 ￥$amount", color = AppColors.Price, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Button(onPay, Modifier.fillMaxWidth().padding(top = 12.dp)) { Text("去支付") }
            TextButton(onLater) { Text("稍后支付") }
        }
    }
}
