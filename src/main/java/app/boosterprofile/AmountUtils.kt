/*
 * Gathers the money formatting, the state writers and the small Compose pieces that the app's
 * screens and static callers share. Setters write a value into a MutableState the screen reads.
 * Reload functions fetch through HttpHelper or the fetchers and write the result back. The
 * composables draw cards, rows and dialogs from their arguments and report taps through callbacks.
 * The suspend helpers set a loading flag before their fetch and clear it after, and must run in a
 * coroutine the screen owns. The object holds no fields: state lives in the MutableStates passed
 * in or in those the composables remember.
 */
package app.boosterprofile

import android.app.Activity
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.ApiClient
import app.api.HttpHelper
import app.api.MembershipFetcher
import app.api.ContractState
import app.api.CouponItem
import app.api.Order
import app.api.UserProfile
import app.api.WalletFetcher
import app.order.PaymentMethod
import app.order.FetchDetailCoroutine
import app.order.OrderScreens
import app.order.ServiceSelector
import app.api.PriceBook
import app.api.WalletInfo
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.theme.AppColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import app.api.DisplayItem
import app.api.PriceCatalogLoader
import app.order.WorkbenchScreens
import app.order.showStatItem

/**
 * Money formatting, the state setters the click actions write through, and small list pieces. Java
 * and the decompiled Kotlin lambdas call it statically, the latter passing their Composer themselves.
 */
object AmountUtils {
    /** Two decimals: 12.5 gives "12.50". */
    @JvmStatic
    fun formatAmount(v: Double): String = String.format("%.2f", v)

    /**
     * Gives the same two-decimal text as formatAmount.
     */
    @JvmStatic
    fun formatMoney(v: Double): String = formatAmount(v)

    @JvmStatic
    fun setFlag(state: MutableState<Any?>, v: Boolean) {
        // The state is typed Any?, so whatever the screen kept there is overwritten with a Boolean
        // without a check.
        state.value = v
    }

    @JvmStatic
    fun setVisible(state: MutableState<Any?>, v: Boolean) = setFlag(state, v)

    @JvmStatic
    fun setIntValue(v: Int, state: MutableState<Any?>) {
        // The value comes first and the state second here, the reverse of setFlag; setMode,
        // updateIntState and setStep all forward to this.
        state.value = v
    }

    @JvmStatic
    fun setMode(v: Int, state: MutableState<Any?>) = setIntValue(v, state)

    @JvmStatic
    fun updateIntState(v: Int, state: MutableState<Any?>) = setIntValue(v, state)

    /** The muted line an empty list shows, drawn with the caller's Composer. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun emptyHint(text: String, composer: Composer, changed: Int) {
        // The lambda runs in place with the caller's Composer, cast to the (Composer, Int) shape
        // Compose gives a composable lambda, so a caller that holds a Composer without being
        // composable itself can still emit the text.
        val content: @Composable () -> Unit = {
            Text(
                text,
                Modifier.fillMaxWidth().padding(vertical = 16.dp),
                color = AppColors.TextMuted,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** An order in a list: game and number, service and price, status and time. */
    @Composable
    fun OrderCard(order: Order, onClick: () -> Unit) {
        // Clip comes before background and border so both follow the 16 dp corners, and clickable
        // comes before padding so the whole card takes taps.
        Column(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppColors.CardBackground)
                .border(1.dp, AppColors.Border, RoundedCornerShape(16.dp)).clickable(onClick = onClick).padding(14.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(order.game, color = AppColors.Accent, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                // The number takes the spare width, which pushes the status to the end of the row.
                Text("  " + order.no, Modifier.weight(1f), color = AppColors.TextMuted, fontSize = 10.sp)
                Text(order.status, color = AppColors.TextSecondary, fontSize = 11.sp)
            }
            Spacer(Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(order.task, Modifier.weight(1f), color = AppColors.TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                // The price in yuan with two decimals: 30 shows as ￥30.00.
                Text("￥" + formatAmount(order.price), color = AppColors.Price, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            }
            Spacer(Modifier.height(4.dp))
            Text(order.createdAt, color = AppColors.TextMuted, fontSize = 10.sp)
        }
    }

    /** An order's action under its card: the hall's 接单. */
    @JvmStatic
    @Composable
    fun showOrderActionButton(order: Order, onClick: () -> Unit) {
        // The top padding sits outside the pill and the later padding inside it, so the gap above
        // is not tinted and the whole pill takes taps.
        Text(
            "接单",
            Modifier.padding(top = 6.dp).clip(RoundedCornerShape(10.dp)).background(AppColors.Accent).clickable(onClick = onClick).padding(horizontal = 14.dp, vertical = 7.dp),
            color = AppColors.OnAccent,
            fontSize = 12.sp,
        )
    }

    // The membership screen after a plan is paid (ActionSwitch kind 2): the membership and the profile again.

    suspend fun refreshStates(member: MutableState<Any?>, profile: MutableState<Any?>) {
        // Membership is loaded on the IO dispatcher first, then the profile; the profile is
        // written even when the fetch gives null.
        member.value = withContext(Dispatchers.IO) { MembershipFetcher().fetch() }
        profile.value = HttpHelper.fetchUserInfo()
    }

    /** What an empty list shows: a line saying so and a hint what to do. */
    @Composable
    fun EmptyHint(title: String, hint: String) {
        Column(Modifier.fillMaxWidth().padding(vertical = 32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(title, color = AppColors.TextSecondary, fontSize = 14.sp)
            Text(hint, color = AppColors.TextMuted, fontSize = 12.sp)
        }
    }

    /** The coupons to pick from: the picked one marked, those the amount does not reach greyed out. */
    @Composable
    fun couponList(coupons: List<CouponItem>, selectedId: Int, availableAmount: Int, onSelect: (Int) -> Unit) {
        // The position in the list is the selection value: selectedId and onSelect both use the
        // index, not a coupon id.
        coupons.forEachIndexed { i, c ->
            val usable = c.minAmount <= availableAmount
            // A coupon whose minAmount is above availableAmount is greyed and takes no taps, so a
            // minimum of 100 with 80 available cannot be picked; the picked colour wins over the
            // greyed one.
            Text(
                c.code + " · 满 ￥" + formatAmount(c.minAmount),
                Modifier.fillMaxWidth().clickable(usable) { onSelect(i) }.padding(12.dp),
                color = if (i == selectedId) AppColors.Accent else if (usable) AppColors.TextPrimary else AppColors.TextMuted,
            )
        }
    }

    /** After a withdrawal: the form back to Alipay and no amount, and the payee as the wallet now holds it. */
    @JvmStatic
    suspend fun reloadAfterWithdraw(typeCode: MutableState<PaymentMethod?>, itemName: MutableState<String>, account: MutableState<String>, accountName: MutableState<String>) {
        // The form is reset before the wallet is read, so it is reset even when the read fails.
        typeCode.value = PaymentMethod.ALIPAY
        itemName.value = ""
        // A null wallet returns here and leaves the account and name fields as they were.
        val wallet = withContext(Dispatchers.IO) { WalletFetcher().fetch() } ?: return
        account.value = wallet.alipayAccount
        accountName.value = wallet.alipayName
    }

    /** After a task is posted: the form's method back to Alipay and its item cleared. */
    @JvmStatic
    fun reloadAfterSubmit(typeCode: MutableState<PaymentMethod?>, itemName: MutableState<String>) {
        typeCode.value = PaymentMethod.ALIPAY
        itemName.value = ""
    }

    /** After a submission: the screen's two reload keys move on, so what it loads under them is loaded again. */
    @JvmStatic
    fun reload(flow: MutableState<Any?>, target: MutableState<Any?>) {
        // nanoTime changes from call to call, so each reload writes new keys and anything keyed on
        // them runs again.
        flow.value = System.nanoTime()
        target.value = System.nanoTime()
    }

    // My orders

    /** The customer's orders again from the server, with refreshing set while they load. */
    suspend fun reloadOrders(orders: MutableState<List<Order>>, refreshing: MutableState<Boolean>) {
        // fetchCustomerOrders gives an empty list on any failure, so a failed reload empties the
        // list shown.
        refreshing.value = true
        orders.value = ApiClient.fetchCustomerOrders()
        refreshing.value = false
    }

    // The player's profile editor.

    /** The account's card: the player's name over the phone, padded start, top and end (dp). */
    @JvmStatic
    @Composable
    fun showPaddedItem(profile: UserProfile, start: Int, top: Int, end: Int, modifier: Modifier) {
        Column(modifier.padding(start = start.dp, top = top.dp, end = end.dp)) {
            // An empty player name falls back to the account name.
            Text(profile.playerName.ifEmpty { profile.name }, color = AppColors.TextPrimary, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            Text(profile.phone, color = AppColors.TextMuted, fontSize = 12.sp)
        }
    }

    /** The account as a row with a count beside it; a tap calls onClick. */
    @JvmStatic
    @Composable
    fun showProfileItem(profile: UserProfile, count: Int, onClick: () -> Unit) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(profile.playerName.ifEmpty { profile.name }, Modifier.weight(1f), color = AppColors.TextPrimary, fontSize = 14.sp)
            Text("$count ›", color = AppColors.TextMuted, fontSize = 13.sp)
        }
    }

    // The order hall's refresh.

    /** A loading flag set or cleared. */
    @JvmStatic
    fun setLoading(state: MutableState<Boolean>, v: Boolean) {
        state.value = v
    }

    // ActivityClipboardAction kind 0: the window's screenshot guard (FLAG_SECURE), switched and read.

    @JvmStatic
    fun toggleSecureFlag(activity: Activity) {
        // Reads the current flag and flips it, so two calls leave the window as it was.
        if (isSecureFlagSet(activity)) activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        else activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Infix and binds tighter than !=, so the flags are masked first and the result is then
     * compared with zero.
     */
    @JvmStatic
    fun isSecureFlagSet(activity: Activity): Boolean = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0

    // The setters StateResetAction and ToggleStateAction write through, and the pieces the
    // Java replays (ActionDialogLambda, ComposableActionLambda, ComposableCallLambda, ComposableContent,
    // ComposableDispatchLambda, ActionDispatcher2) and ActionContinuation re-enter.

    @JvmStatic
    fun setStep(v: Int, state: MutableState<Any?>) = setIntValue(v, state)

    /** The price book, fetched afresh, into prices; loading is cleared once it is in. */
    @JvmStatic
    suspend fun loadPrices(prices: MutableState<Any?>, loading: MutableState<Any?>) {
        // prices is written before loading is cleared, so the screen never drops the loading flag
        // while the book is still missing.
        prices.value = PriceCatalogLoader.loadCatalog(true)
        loading.value = false
    }

    /** A dialog over the account: title, the account's name and balance, and one button that runs onAction. */
    @JvmStatic
    @Composable
    fun ActionDialog(session: UserProfile, title: String, onAction: () -> Unit) {
        // onAction is also the dismiss request, so tapping outside or pressing back runs the
        // action just as 确定 does.
        AlertDialog(onAction, { TextButton(onAction) { Text("确定") } }, title = { Text(title) },
            text = { Text(session.name + " · 余额 ￥" + formatAmount(session.balance), color = AppColors.TextBody) })
    }

    /** An amount under its label (the workbench's stat). */
    @JvmStatic
    @Composable
    fun showAmount(label: String, detail: String) = showStatItem(label, detail, Modifier)

    /** A label and its value in a row (WorkbenchScreens.LabelValueRow). */
    @JvmStatic
    @Composable
    fun showTitleRow(label: String, value: String, modifier: Modifier) = WorkbenchScreens.LabelValueRow(label, value, modifier)

    /** An item's title with a text beside it; a tap calls onClick. */
    @JvmStatic
    @Composable
    fun labeledItem(item: DisplayItem, text: String, onClick: () -> Unit) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(item.title, Modifier.weight(1f), color = AppColors.TextPrimary, fontSize = 14.sp)
            Text(text, color = AppColors.TextMuted, fontSize = 12.sp)
        }
    }

    /** A whole-yuan amount field under label: digits only, at most max when given; 确定 calls onDone. */
    @JvmStatic
    @Composable
    fun AmountInput(label: String, value: String, max: Int?, onDone: () -> Unit, onChange: (String) -> Unit) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Non-digits are stripped, and an edit above max is dropped whole: with max 500,
            // typing 5x0 gives 50, while 600 leaves the field as it was. Clearing the field goes
            // through, because the empty text counts as 0.
            OutlinedTextField(value, { v -> v.filter { it.isDigit() }.let { if (max == null || (it.toIntOrNull() ?: 0) <= max) onChange(it) } },
                Modifier.weight(1f), label = { Text(label) }, placeholder = { Text(if (max == null) "金额" else "最多 $max") }, singleLine = true)
            // 确定 stays disabled while the field is empty.
            TextButton(onDone, enabled = value.isNotEmpty()) { Text("确定") }
        }
    }

    /** An amount typed in; 确定 hands it to onResult, 取消 calls onCancel. */
    @JvmStatic
    @Composable
    fun amountInput(onCancel: () -> Unit, onResult: (String) -> Unit) {
        // The typed text lives here, so it is lost when the input leaves the composition.
        val amount = remember { mutableStateOf("") }
        Column {
            // onResult receives the digit string as typed, not a number.
            AmountInput("金额", amount.value, null, { onResult(amount.value) }, { amount.value = it })
            TextButton(onCancel) { Text("取消") }
        }
    }

    /** amountInput in a dialog; dismissing it calls onCancel. */
    @JvmStatic
    @Composable
    fun amountDialog(onCancel: () -> Unit, onResult: (String) -> Unit) {
        // The dialog's own confirm slot is empty; the buttons of amountInput confirm and cancel.
        AlertDialog(onCancel, {}, title = { Text("输入金额") }, text = { amountInput(onCancel, onResult) })
    }

    /** The usual amounts to pick from, then one typed in; onCancel leaves. */
    @JvmStatic
    @Composable
    fun amountSelector(onCancel: () -> Unit, onResult: (String) -> Unit) {
        Column {
            // The chips are never shown as selected; a tap hands the preset string straight to
            // onResult and ignores any typed amount.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) { listOf("50", "100", "200", "500").forEach { FilterChip(false, { onResult(it) }, { Text("￥$it") }) } }
            amountInput(onCancel, onResult)
        }
    }

    // The contract as StateContinuation's frame re-enters it.

    /** The contract (app.ui.loadAccountInfo, loading set meanwhile); one already signed fills the signature and its tick. */
    @JvmStatic
    suspend fun loadAccountInfo(contract: MutableState<*>, loading: MutableState<*>, signature: MutableState<String>, agreed: MutableState<Boolean>) {
        // After the load, contract must hold a ContractState or null, or the cast throws; an
        // unsigned contract, or none, leaves signature and agreed untouched.
        app.ui.loadAccountInfo(contract, loading)
        (contract.value as ContractState?)?.takeIf { it.signed }?.let { signature.value = it.signer; agreed.value = true }
    }

    // What the restart lambdas ComposableRetryLambda, ComposableStateLambda, ComposableToggleLambda,
    // ListActionWrapper, MultiActionLambda and ParamComposableLambda.java replay, and ResultContinuation2 re-enters.

    /** Asks before paying amount yuan: 确认支付 (onConfirm) or 取消 (onDismiss). */
    @JvmStatic
    @Composable
    fun payAmountDialog(amount: Int, onConfirm: () -> Unit, onDismiss: () -> Unit) {
        AlertDialog(onDismiss, { TextButton(onConfirm) { Text("确认支付") } }, dismissButton = { TextButton(onDismiss) { Text("取消") } },
            title = { Text("确认支付") }, text = { Text("将支付 ￥$amount") })
    }

    /** The order's information in a dialog (its remark while showNotes); 查看打手 (onProfile) once a player has it (selected), 关闭 (onDismiss). */
    @JvmStatic
    @Composable
    fun InfoDialog(order: Order, selected: Boolean, showNotes: Boolean, onProfile: () -> Unit, onDismiss: () -> Unit = {}) {
        // When selected is false the dismiss slot is empty, so only 关闭 shows.
        AlertDialog(onDismiss, { TextButton(onDismiss) { Text("关闭") } }, dismissButton = { if (selected) TextButton(onProfile) { Text("查看打手") } },
            title = { Text(order.task) }, text = { Column { OrderScreens.orderInfo(order, showNotes) } })
    }

    /** 更多金额 / 收起 under the amounts: a tap (onToggle) opens or closes the rest. */
    @JvmStatic
    @Composable
    fun AmountChoiceGrid(expanded: Boolean, onToggle: () -> Unit) {
        // The label names the opposite of the current state.
        Text(if (expanded) "收起" else "更多金额", Modifier.clickable(onClick = onToggle).padding(8.dp), color = AppColors.Accent, fontSize = 12.sp)
    }

    /**
     * Items with their amounts (amounts[item]): a tap on one hands it to onSelect, 删除 to onDelete;
     * below, 返回, 接受 and 拒绝. Dark mode draws it on the dark surface.
     */
    @JvmStatic
    @Composable
    fun showAmountPanel(isDarkMode: Boolean, items: List<*>, amounts: Map<*, *>, onDelete: (Any?) -> Unit, onSelect: (Any?) -> Unit, onBack: () -> Unit, onAccept: () -> Unit, onReject: () -> Unit) {
        // Dark mode changes only the panel background; the text colours stay the same.
        Column(Modifier.fillMaxWidth().background(if (isDarkMode) AppColors.Surface else AppColors.CardBackground).padding(12.dp)) {
            items.forEach { item ->
                Row(Modifier.fillMaxWidth().clickable { onSelect(item) }.padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(item.toString(), Modifier.weight(1f), color = AppColors.TextPrimary, fontSize = 13.sp)
                    // An item with no entry in amounts shows an empty amount.
                    Text(amounts[item]?.toString().orEmpty(), color = AppColors.Price, fontSize = 13.sp)
                    // 删除 is its own button inside the clickable row, so its tap goes to onDelete
                    // rather than onSelect.
                    TextButton({ onDelete(item) }) { Text("删除") }
                }
            }
            Row {
                TextButton(onBack) { Text("返回") }
                TextButton(onAccept) { Text("接受") }
                TextButton(onReject) { Text("拒绝") }
            }
        }
    }

    /** A card: its title and text, and a link (action) that runs onClick. */
    @JvmStatic
    @Composable
    fun TextActionCard(title: String, text: String, action: String, onClick: () -> Unit) {
        // Only the action line takes taps, not the whole card.
        Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(AppColors.CardBackground).padding(14.dp)) {
            Text(title, color = AppColors.TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            Text(text, color = AppColors.TextSecondary, fontSize = 12.sp)
            Text(action, Modifier.clickable(onClick = onClick).padding(top = 6.dp), color = AppColors.Accent, fontSize = 12.sp)
        }
    }

    /** The price book's services (ServiceSelector) from its first game: a service picked goes to onPick, the custom-request link to onCustomRequest. */
    @JvmStatic
    @Composable
    fun showPriceBook(book: PriceBook, onCustomRequest: () -> Unit, onPick: (Any?) -> Unit) {
        // The chosen game starts as the first game's text, or empty when the book has none, and is
        // reset whenever a different book arrives.
        val game = remember(book) { mutableStateOf((book.games.firstOrNull() ?: "").toString()) }
        val picked = remember { mutableStateOf<Any?>(null) }
        // A pick reaches onPick through an effect keyed on it and is then set back to null, so
        // picking the same service again fires once more.
        LaunchedEffect(picked.value) { picked.value?.let { onPick(it); picked.value = null } }
        // A game with no entry in prices gives no services.
        val services = book.prices[game.value].orEmpty()
        // groupBy keeps the order in which categories first appear: services A/x, B/y, A/z give
        // [(A, [x, z]), (B, [y])], each service as a (task, price) pair.
        val categories = services.groupBy { it.category }.map { (name, items) -> name to items.map { it.task to it.price } }
        // Every category starts expanded; remember compares the category lists by equality, so the
        // set resets only when their content changes.
        val expanded = remember(categories) { mutableStateOf(categories.map { it.first }.toSet()) }
        // ServiceSelector returns a content function, which is applied here with empty padding;
        // the states remembered inline start fresh with this composable and belong to it alone.
        ServiceSelector(onCustomRequest, book.games, game, remember { mutableStateOf<Any?>(0) }, ArrayList(services), remember { mutableStateOf(false) },
            ArrayList(categories), expanded, book.memberDiscount, remember { mutableStateOf<Any?>(null) }, picked)(PaddingValues())
    }

    /** The wallet (FetchDetailCoroutine): loading while it loads. */
    @JvmStatic
    suspend fun fetchAmount(loading: MutableState<Boolean>, wallet: MutableState<WalletInfo?>) = FetchDetailCoroutine(loading, wallet)

    /**
     * submitCoroutine's send: the price table (a game's rows, each a task and a price) saved row by row as the
     * player's prices with the form's password, submitting meanwhile; it stops at the first refusal, whose
     * answer, or else the last one, is the message.
     */
    @JvmStatic
    suspend fun submit(
        submitting: MutableState<Boolean>, form: MutableState<HashMap<String, String>>,
        table: MutableState<Map<String, List<HashMap<String, String>>>>, message: MutableState<String>,
    ) {
        // submitting is set before the first save; a row whose price is missing or not a number is
        // saved at 0.0.
        submitting.value = true
        // all stops at the first false, across games as well as rows, so nothing after a refusal
        // is sent; an empty table sends nothing and leaves message as it was.
        table.value.all { (game, rows) ->
            rows.all { row ->
                HttpHelper.savePlayerPrice(row["price"]?.toDoubleOrNull() ?: 0.0, game, row["task"].orEmpty(), form.value["password"].orEmpty())
                    .also { message.value = it.second }.first
            }
        }
        // submitting is cleared whether every row saved or one was refused.
        submitting.value = false
    }
}
