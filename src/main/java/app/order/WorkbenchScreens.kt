/*
 * Builds the player's workbench in Jetpack Compose: a list of orders on hand with a wallet
 * summary, and a work screen for one order that replaces the list while that order is selected.
 * Workbench loads the orders and reloads them whenever a status change bumps its counter, then
 * passes them to showWorkScreen, which keeps the selected order and the fetched wallet in
 * remembered state. While an order is selected, showWorkScreen composes OrderWorkScreen and
 * returns early, and the system back clears the selection before it leaves the workbench.
 * OrderWorkScreen keeps its form and progress state locally and reloads the order detail through
 * loadData each time its IdleNotifyingState status is written empty. The wallet tap action reaches
 * the summary through the LocalOpenWallet composition local, not through parameters.
 */
package app.order

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.PlayerWallet
import app.api.Order
import android.app.Activity
import android.net.Uri
import androidx.compose.foundation.rememberScrollState
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import app.custom.DisputeScreens
import app.ui.SubmitHelper
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.core.view.WindowCompat
import app.api.PlayerOrder
import app.api.WalletFetcher
import app.api.loadOrders
import app.api.playerOrderDetailFetch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Java reads this through WorkbenchScreens.defaultIndex, so changing it changes that field as
 * well.
 */
val DEFAULT_INDEX = 0

/**
 * The work screen shows these in list order, numbered from 1 (index i is printed as i + 1), so
 * reordering them renumbers the steps.
 */
private val workSteps = listOf(
    "登录顾客账号（验证码 / 密码）",
    "确认区服与角色，截图留档",
    "完成订单里的全部目标",
    "截图 + 录屏，准备交付",
)

/**
 * The value sits above its label, and both are centred. The value is kept to one line so a long
 * amount is cut off rather than pushing the label down. Callers pass weight(1f), so three items
 * share the row's width equally.
 */
@Composable
fun showStatItem(label: String, value: String, modifier: Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, color = AppColors.textPrimary, maxLines = 1)
        Spacer(modifier = Modifier.height(3.dp))
        Text(label, fontSize = 10.sp, color = AppColors.textHint)
    }
}

/**
 * The subtitle depends on count: 3 gives "手上 3 单 · 别让顾客等太久", while 0 or any negative count gives
 * the no-orders line.
 */
@Composable
fun showWorkbenchHeader(count: Int, onBack: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Brush.horizontalGradient(listOf(AppColors.primary, AppColors.gradientStart)))
            .padding(start = 8.dp, top = 8.dp, end = 20.dp, bottom = 18.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The clip comes before clickable, so the back button's ripple and touch feedback stay
            // inside the 40dp circle.
            Box(
                modifier = Modifier.size(40.dp).clip(CircleShape).clickable { onBack() },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    "返回",
                    modifier = Modifier.size(22.dp),
                    tint = AppColors.onPrimary,
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
            // The title column takes weight(1f), which pushes OrderIcon to the far end of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text("工作台", fontSize = 18.sp, fontWeight = FontWeight.SemiBold, color = AppColors.onPrimary)
                Text(
                    if (count > 0) "手上 $count 单 · 别让顾客等太久" else "现在没有在手的单",
                    fontSize = 11.sp,
                    color = AppColors.onPrimary.copy(alpha = 0.78f),
                )
            }
            OrderIcon(24.dp, AppColors.onPrimary.copy(alpha = 0.85f))
        }
    }
}

/**
 * A null wallet shows ￥0.00 in all three columns. "%.2f" uses the default locale, so 7.5 prints as
 * "7.50" where the decimal separator is a point. A tap calls whatever LocalOpenWallet provides,
 * and its default is an empty lambda.
 */
@Composable
fun showWithdrawalSummary(wallet: PlayerWallet?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(AppColors.surface)
            .border(1.dp, AppColors.divider, RoundedCornerShape(20.dp))
            .clickable(onClick = LocalOpenWallet.current)
            .padding(vertical = 16.dp),
    ) {
        showStatItem(
            "可提现",
            "￥" + "%.2f".format(wallet?.available ?: 0.0),
            modifier = Modifier.weight(1f),
        )
        // Each 1dp by 30dp box is a vertical divider between two weighted stat items.
        Box(modifier = Modifier.width(1.dp).height(30.dp).background(AppColors.divider))
        showStatItem(
            "待结算",
            "￥" + "%.2f".format(wallet?.heldIncome ?: 0.0),
            modifier = Modifier.weight(1f),
        )
        Box(modifier = Modifier.width(1.dp).height(30.dp).background(AppColors.divider))
        showStatItem(
            "累计已提现",
            "￥" + "%.2f".format(wallet?.totalWithdrawn ?: 0.0),
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
fun showEmptyOrderState() {
    // Uses the same rounded, bordered surface as the order cards, with large vertical padding so
    // the empty card has some height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(AppColors.surface)
            .border(1.dp, AppColors.divider, RoundedCornerShape(20.dp))
            .padding(vertical = 44.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        OrderIcon(32.dp, AppColors.primaryLight)
        Spacer(modifier = Modifier.height(10.dp))
        Text("现在没有在手的单", fontSize = 14.sp, color = AppColors.textSecondary)
        Spacer(modifier = Modifier.height(4.dp))
        Text("去「可接单」接一单就有活了", fontSize = 11.sp, color = AppColors.textHint)
    }
}

@Composable
fun showOrderCard(order: Order, onClick: () -> Unit) {
    // The shared card shape is built once, and clickable and padding are added on top of it, so
    // the clip and border also frame the tap area.
    val card = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(20.dp))
        .background(AppColors.surface)
        .border(1.dp, AppColors.divider, RoundedCornerShape(20.dp))
    // The whole card calls onClick, and the 进入工作 pill below calls the same onClick, so both open
    // the same order.
    Column(modifier = card.clickable { onClick() }.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(AppColors.primaryLight)
                    .padding(horizontal = 8.dp, vertical = 3.dp),
            ) {
                Text(order.game, fontSize = 11.sp, color = AppColors.primary)
            }
            Spacer(modifier = Modifier.width(8.dp))
            Text(order.no, fontSize = 10.sp, color = AppColors.textHint)
            Spacer(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(AppColors.accentLight)
                    .padding(horizontal = 8.dp, vertical = 3.dp),
            ) {
                // The badge always reads 进行中 and does not look at order.status, which fits the
                // Workbench list because it has already dropped finished and cancelled orders.
                Text("进行中", fontSize = 11.sp, color = AppColors.accent)
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(order.task, fontSize = 16.sp, fontWeight = FontWeight.Medium, color = AppColors.textPrimary)
            Spacer(modifier = Modifier.weight(1f))
            // "%,.2f" adds grouping separators, unlike the wallet summary: 1234.5 prints as
            // "1,234.50" in a locale that groups with commas.
            Text(
                "￥" + "%,.2f".format(order.price),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                color = AppColors.accent,
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(5.dp)
                .clip(RoundedCornerShape(3.dp))
                .background(AppColors.divider),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .height(5.dp)
                    .clip(RoundedCornerShape(3.dp))
                    .background(Brush.horizontalGradient(listOf(AppColors.gradientStart, AppColors.accent))),
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("顾客 · ${order.customerName}", fontSize = 11.sp, color = AppColors.textSecondary)
            Spacer(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(Brush.horizontalGradient(listOf(AppColors.gradientStart, AppColors.gradientEnd)))
                    .clickable { onClick() }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                Text("进入工作", fontSize = 12.sp, fontWeight = FontWeight.Medium, color = AppColors.onPrimary)
            }
        }
    }
}

/**
 * selected and walletState are kept as MutableState objects because they are handed to
 * OrderStatusContent as they are, and the delegated vars are only for reading and writing them
 * here.
 */
@Composable
fun showWorkScreen(
    orders: ArrayList<Order>,
    onBack: () -> Unit,
    onStatusChange: (Order, Int) -> Unit,
    onSelect: (Order) -> Unit,
) {
    val selected = remember { mutableStateOf<Order?>(null) }
    var selectedOrder by selected
    val walletState = remember { mutableStateOf<PlayerWallet?>(null) }
    var wallet by walletState
    // Keyed on Unit and called before the early return, this effect stays in the composition while
    // an order is open, so the wallet is fetched once and not again on coming back to the list.
    LaunchedEffect(Unit) { wallet = fetchWallet() }
    // Back always goes one level up: with an order open it only clears the selection, and only
    // from the list does it call onBack.
    BackHandler(enabled = true) {
        if (selectedOrder != null) selectedOrder = null else onBack()
    }
    // The delegated var is copied into a local val so that it can be smart-cast to a non-null
    // Order in the branch below.
    val editing = selectedOrder
    if (editing != null) {
        val onClose = { selectedOrder = null }
        val onSubmit = { onSelect(editing) }
        // Passed as onCancel: it reports status 1 first and then closes the order. In Workbench
        // any status change bumps the reload counter, so the list is loaded again.
        val onEdit = {
            onStatusChange(editing, 1)
            selectedOrder = null
        }
        OrderWorkScreen(order = editing, onBack = onClose, onConfirm = onSubmit, onCancel = onEdit)
        // The early return keeps the list Scaffold and SystemBarColor out of the composition while
        // an order is open, so the status bar colour is set only on the list path.
        return
    }
    SystemBarColor(AppColors.primary, false)
    // Zero content insets let the gradient header draw up to the screen edges, and the only
    // padding comes from the Scaffold itself.
    Scaffold(
        containerColor = AppColors.background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { padding -> OrderStatusContent(onBack, orders, walletState, selected)(padding, currentComposer, 0) }
}

/** The workbench pieces under the name Java and OrderStatusContent call them by. */
object WorkbenchScreens {
    @JvmField
    val defaultIndex = DEFAULT_INDEX

    /** The header; OrderStatusContent passes 0 between the count and the back. */
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun showWorkbenchHeader(count: Int, flags: Int, onBack: () -> Unit) = app.order.showWorkbenchHeader(count, onBack)

    @JvmStatic
    @Composable
    fun showWithdrawalSummary(wallet: PlayerWallet?) = app.order.showWithdrawalSummary(wallet)

    @JvmStatic
    @Composable
    fun showEmptyOrderState() = app.order.showEmptyOrderState()

    @JvmStatic
    @Composable
    fun showOrderCard(order: Order, onClick: () -> Unit) = app.order.showOrderCard(order, onClick)

    @JvmStatic
    @Composable
    fun showWorkScreen(orders: ArrayList<Order>, onBack: () -> Unit, onStatusChange: (Order, Int) -> Unit, onSelect: (Order) -> Unit) =
        app.order.showWorkScreen(orders, onBack, onStatusChange, onSelect)

    /** A label and its value in one row, the value at the end (ComposableDispatchLambda's rows). */
    @JvmStatic
    @Composable
    fun LabelValueRow(label: String, value: String, modifier: Modifier) {
        // The caller's modifier is applied first. The label takes weight(1f), so the value is
        // measured at its own width and pinned to the end, while a long label wraps in the space
        // left over.
        Row(modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f), color = AppColors.textHint, fontSize = 13.sp)
            Text(value, color = AppColors.textPrimary, fontSize = 13.sp)
        }
    }
}

/**
 * The workbench that 我的 → 工作台 and the hall's 进入工作台 open: the player's orders on hand (loadOrders
 * less the finished and the cancelled) in showWorkScreen, loaded again after a status change. A work
 * screen submits for acceptance itself (SaveTask). A tap on the withdrawal summary calls onWallet.
 */
@Composable
fun Workbench(onBack: () -> Unit, onWallet: () -> Unit) {
    // A new ArrayList is assigned on each load, so the state's reference changes and the list
    // recomposes even when the contents are equal.
    val orders = remember { mutableStateOf(ArrayList<Order>()) }
    val loads = remember { mutableIntStateOf(0) }
    // Keyed on the counter, this runs once at 0 and again after each increment. A null from
    // loadOrders becomes an empty list, and orders with status 已完成 or 已取消 are dropped.
    LaunchedEffect(loads.intValue) {
        orders.value = ArrayList(loadOrders().orEmpty().filter { it.status != "已完成" && it.status != "已取消" })
    }
    CompositionLocalProvider(LocalOpenWallet provides onWallet) {
        // The status-change callback ignores both arguments and only bumps the counter. The
        // trailing {} is onSelect, so a submit from the work screen does nothing here.
        showWorkScreen(orders.value, onBack, { _, _ -> loads.intValue += 1 }) {}
    }
}

/** What a tap on the workbench's withdrawal summary does: Workbench opens the wallet with it. */
val LocalOpenWallet = staticCompositionLocalOf<() -> Unit> { {} }

/**
 * The work screen of one order, which showWorkScreen opens from its card: the order as the player
 * sees it, the steps, the start and complete screenshots (Android's picker, whose result
 * UriPickerCallback's id 1 hands to ScreenshotUploadCoroutine with the kind StatusAction set),
 * the recording link and today's report (FieldCheckAction 0 and 1), the evidence links
 * (PostValidator 1) and 提交验收 (SaveTask → FeedbackSubmitTask, which loads the order again once it
 * went through); once submitted, ActionDispatcher3 8 says so instead. The order is loaded when the
 * screen opens (StateSyncTask hands it on to loadData) and again whenever an action has finished
 * (its status set back to empty). The system back returns to the list (showWorkScreen's BackHandler).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun OrderWorkScreen(order: Order, onBack: () -> Unit, onConfirm: () -> Unit, onCancel: () -> Unit) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val snackbar = remember { SnackbarHostState() }
    // detail and message are typed Any? to fit the helpers they are handed to, and this screen
    // casts them back when reading (PlayerOrder? and String).
    val detail = remember { mutableStateOf<Any?>(null) }
    val message = remember { mutableStateOf<Any?>("") }
    // The initial "" goes through mutableStateOf, not through the overridden setter, so creating
    // the screen does not start a load. Only later writes of "" do.
    val status = remember { IdleNotifyingState(mutableStateOf("")) { scope.launch { loadData(order.id, detail, message) } } }
    // Starts as "start", so a screenshot picked before any kind is chosen is treated as the start
    // kind.
    val shotKind = remember { mutableStateOf("start") }
    val uploading = remember { mutableStateOf(false) }
    val recording = remember { mutableStateOf("") }
    val report = remember { mutableStateOf("") }
    val link = remember { mutableStateOf("") }
    val addingLink = remember { mutableStateOf(false) }
    val links = remember { mutableStateOf<Any?>(emptyList<String>()) }
    val linkCount = remember { mutableIntStateOf(0) }
    val submitting = remember { mutableStateOf(false) }
    // The callback is remembered once, so the launcher keeps the same state objects across
    // recompositions.
    @Suppress("UNCHECKED_CAST")
    val picker = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(), remember { UriPickerCallback(scope, uploading, order.id, context, shotKind, detail, message) } as (Uri?) -> Unit,
    )
    // Both effects are keyed on order.id and run again only if a different order is passed to this
    // screen.
    LaunchedEffect(order.id) { StateSyncTask(order.id, detail, message) }
    LaunchedEffect(order.id) { DisputeScreens.loadLinks(order.id, links, linkCount) }
    // Until detail arrives, loaded is null and the screen falls back to the list's order: the
    // state comes from order.status and the income from order.price.
    val loaded = detail.value as PlayerOrder?
    val state = loaded?.status ?: order.status
    // The screen is idle only when no action status is pending and no screenshot is uploading. The
    // upload slots, both text submits and the final submit all depend on this value.
    val idle = status.value.isEmpty() && !uploading.value
    Scaffold(snackbarHost = { SnackbarHost(snackbar) }, containerColor = AppColors.background, contentWindowInsets = WindowInsets(0, 0, 0, 0)) { pad ->
        Column(Modifier.padding(pad).fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回", Modifier.size(22.dp).clickable { onBack() }, tint = AppColors.textPrimary)
                Spacer(Modifier.width(8.dp))
                Text("工作中 · " + order.no, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, color = AppColors.textPrimary)
            }
            Spacer(Modifier.height(12.dp))
            Text(order.game + " · " + order.task, fontSize = 16.sp, fontWeight = FontWeight.Medium, color = AppColors.textPrimary)
            Text("收入 ￥" + "%.2f".format(loaded?.income ?: order.price) + " · " + state, fontSize = 12.sp, color = AppColors.textSecondary)
            // isNullOrBlank is true for a null loaded, so the notes line shows only once a detail
            // with non-blank notes has loaded.
            if (!loaded?.notes.isNullOrBlank()) Text("顾客备注：" + loaded?.notes, fontSize = 12.sp, color = AppColors.textSecondary)
            if ((message.value as String).isNotEmpty()) Text(message.value as String, fontSize = 12.sp, color = AppColors.warning)
            workSection("怎么做")
            workSteps.forEachIndexed { i, step -> Text("${i + 1}. $step", Modifier.padding(top = 6.dp), fontSize = 12.sp, color = AppColors.textSecondary) }
            workSection("截图")
            // Each slot reads 已上传 only when the loaded shot is non-empty, so before detail loads
            // both slots read 未上传. The slots are given idle and whether the state equals 进行中.
            SubmitHelper.UploadSlot("开始截图", if (loaded?.startShot.isNullOrEmpty()) "未上传" else "已上传", idle, state == "进行中") { StatusAction(picker, shotKind, 0)() }
            SubmitHelper.UploadSlot("完成截图", if (loaded?.completeShot.isNullOrEmpty()) "未上传" else "已上传", idle, state == "进行中") { StatusAction(picker, shotKind, 1)() }
            workSection("录屏")
            loaded?.getRecordings()?.forEach { Text(it.toString(), fontSize = 12.sp, color = AppColors.textSecondary) }
            OutlinedTextField(recording.value, { recording.value = it }, Modifier.fillMaxWidth(), label = { Text("录屏链接") }, singleLine = true)
            Button({ FieldCheckAction(0, recording, status, scope, context, order)() }, enabled = idle) { Text("提交录屏") }
            workSection("今日汇报")
            // Each report is cast to a Pair and printed as "first：second".
            loaded?.getReports()?.forEach { Text((it as Pair<*, *>).first.toString() + "：" + it.second, fontSize = 12.sp, color = AppColors.textSecondary) }
            OutlinedTextField(report.value, { report.value = it }, Modifier.fillMaxWidth(), label = { Text("今天做了什么") }, placeholder = ButtonStyles.reportHint as @Composable () -> Unit)
            Button({ FieldCheckAction(1, report, status, scope, context, order)() }, enabled = idle) { Text("提交日报") }
            // The count in the title comes from linkCount, not from the size of the links list.
            workSection("证据链接（${linkCount.intValue}）")
            @Suppress("UNCHECKED_CAST")
            (links.value as List<String>).forEach { Text(it, fontSize = 12.sp, color = AppColors.textSecondary) }
            // addingLink switches between the input with its 添加链接 button and the "+ 加一条链接" button.
            // 添加链接 is not tied to idle.
            if (addingLink.value) {
                OutlinedTextField(link.value, { link.value = it }, Modifier.fillMaxWidth(), label = { Text("链接") }, placeholder = ButtonStyles.linkHint as @Composable () -> Unit, singleLine = true)
                Button({ PostValidator(scope, link, order.id, context, addingLink, links, linkCount)() }) { Text("添加链接") }
            } else {
                TextButton({ addingLink.value = true }) { Text("+ 加一条链接") }
            }
            Spacer(Modifier.height(20.dp))
            // The final button is chosen by state: 待验收 sends 8 to ActionDispatcher3 with the
            // snackbar, and any other state runs SaveTask. It is disabled while submitting is true
            // or the screen is not idle.
            Button(
                { if (state == "待验收") ActionDispatcher3(scope, 8, snackbar)() else SaveTask(scope, order.id, submitting, context, detail, message)() },
                Modifier.fillMaxWidth(),
                enabled = idle && !submitting.value,
            ) { Text("提交验收") }
        }
    }
}

/** A state whose every write of the empty value (an action has finished) also calls onIdle. */
private class IdleNotifyingState(private val state: MutableState<String>, private val onIdle: () -> Unit) : MutableState<String> by state {
    /**
     * Only value is overridden. component1 and component2 are delegated straight to the wrapped
     * state, so writing through component2's setter does not call onIdle.
     */
    override var value: String
        get() = state.value
        set(v) {
            // The value is stored before onIdle runs, so anything the callback starts already sees
            // the empty status. Each write of "" calls onIdle, even when the status was already
            // empty, so repeated empty writes each start a load.
            state.value = v
            if (v.isEmpty()) onIdle()
        }
}

@Composable
private fun workSection(title: String) {
    // Section heading with extra top padding, which separates the sections inside the scrolling
    // column.
    Text(title, Modifier.padding(top = 18.dp, bottom = 4.dp), fontSize = 14.sp, fontWeight = FontWeight.SemiBold, color = AppColors.textPrimary)
}

/** Colours the status bar while the calling screen shows; darkIcons asks for dark icons on it. */
@Composable
fun SystemBarColor(color: Color, darkIcons: Boolean) {
    val view = LocalView.current
    // SideEffect runs after every successful recomposition, so the colour is applied again on each
    // one. If the view's context is not an Activity, it returns without changing anything.
    SideEffect {
        val window = (view.context as? Activity)?.window ?: return@SideEffect
        @Suppress("DEPRECATION")
        window.statusBarColor = color.toArgb()
        // isAppearanceLightStatusBars = true gives dark icons for a light bar, which is why
        // darkIcons maps straight onto it.
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkIcons
    }
}

/** The order mark of the workbench: a plain rounded square in the tint. */
@Composable
fun OrderIcon(size: Dp, tint: Color) {
    // The corner radius is one fifth of the size, so a 24dp icon gets 4.8dp corners.
    Box(Modifier.size(size).clip(RoundedCornerShape(size / 5)).background(tint))
}

/** The player's wallet (withdrawable, held and withdrawn), or null when it cannot be read. */
suspend fun fetchWallet(): PlayerWallet? = WalletFetcher().fetch()

/** Loads a player's order again (playerOrderDetailFetch) into detail; message says when it could not be read. */
suspend fun loadData(orderId: Int, detail: MutableState<Any?>, message: MutableState<Any?>) {
    // The fetch runs on the IO dispatcher. On failure the earlier detail is kept and only the
    // message changes, and on success the message is cleared after the detail is stored.
    val order = withContext(Dispatchers.IO) { playerOrderDetailFetch(orderId) }
    if (order != null) detail.value = order
    message.value = if (order == null) "订单读取失败" else ""
}
