/*
 * Builds the price list and order screens, with ServicePage choosing between PriceList and
 * OrderPage from a single picked state. PriceList loads the price book and shows ServiceSelector,
 * or, while a query is typed, a list of search hits. OrderPage gathers the order form's states and
 * hands them all to ValidateAccountAction. Picks travel upward through picked states that are
 * forwarded and then cleared, so each pick fires once. CouponsScreen reuses CouponLoadCoroutine to
 * list the customer's coupons.
 */
package app.order

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.unit.sp
import app.api.CouponItem
import app.api.PriceBook
import app.api.PriceCatalogLoader
import app.api.PriceItem
import app.order.search.ParamComposableLambda
import app.theme.AppColors
import app.ui.PanelHeader
import app.ui.SubmitHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The price list: the price book's games and the chosen one's services by category (ServiceSelector),
 * starting on selection's game, and above it a search over every game's services (Hit rows). A
 * service picked in either is handed to onPick; the custom-request link to onCustomRequest.
 */
@Composable
internal fun PriceList(selection: String?, onPick: (Any?) -> Unit, onCustomRequest: () -> Unit) {
    // This stays null until loadCatalog returns. ServiceSelector's loading flag below is derived
    // from it being null.
    val book = remember { mutableStateOf<PriceBook?>(null) }
    // The state is keyed on selection, so a new selection from the caller resets the chosen game.
    // A null selection starts on an empty game name.
    val game = remember(selection) { mutableStateOf(selection.orEmpty()) }
    // This is the list position that StateCallback resets to 0 when a game is picked, and it also
    // starts at 0.
    val top = remember { mutableStateOf<Any?>(0) }
    val task = remember { mutableStateOf<Any?>(null) }
    // A pick waits here until the LaunchedEffect below forwards it to onPick and clears it.
    val picked = remember { mutableStateOf<Any?>(null) }
    val query = remember { mutableStateOf("") }
    val message = remember { mutableStateOf("") }
    val hits = remember { mutableStateOf(emptyList<PriceItem>()) }
    // Loads the catalogue once each time the list enters composition.
    LaunchedEffect(Unit) { book.value = PriceCatalogLoader.loadCatalog(false) }
    // The cast lambda is the effect's block, not a second key. It runs once with the null book at
    // entry and again each time the loaded book changes, and it receives book, game and top.
    LaunchedEffect(book.value, SelectFirstItemLambda(book, game, top, null) as suspend CoroutineScope.() -> Unit)
    // Keyed on the query, so each keystroke cancels the previous wait. A search runs only after
    // 300 ms with no further change, and never for a blank query. For example, three letters typed
    // quickly start one search, not three.
    LaunchedEffect(query.value) {
        delay(300)
        if (query.value.isNotBlank()) searchItems(message, query, hits)
    }
    // Clearing after forwarding puts the state back to null between picks. As a result, picking
    // the same item twice still fires onPick twice.
    LaunchedEffect(picked.value) { picked.value?.let { onPick(it); picked.value = null } }
    // Holds the services of the chosen game. The list is empty while the book loads, or when the
    // game has no entry in prices.
    val services = book.value?.prices?.get(game.value).orEmpty()
    // groupBy keeps first-seen order. For example, tasks x (category A, price 10), y (B, 20) and z
    // (A, 30) give [A to [(x,10),(z,30)], B to [(y,20)]].
    val categories = services.groupBy { it.category }.map { (name, items) -> name to items.map { it.task to it.price } }
    // Every category of the chosen game starts open.
    val expanded = remember(categories) { mutableStateOf(categories.map { it.first }.toSet()) }
    Column(Modifier.fillMaxSize()) {
        OutlinedTextField(
            query.value, { query.value = it }, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            placeholder = IconStyles.searchHint as @Composable () -> Unit, singleLine = true,
        )
        if (query.value.isBlank()) {
            // The loading flag is rebuilt on every pass from whether the book is still null. The
            // lists are handed over as ArrayList copies, and a missing book gives a discount of
            // 1.0.
            ServiceSelector(
                onCustomRequest, book.value?.games.orEmpty(), game, top, ArrayList(services), mutableStateOf(book.value == null),
                ArrayList(categories), expanded, book.value?.memberDiscount ?: 1.0, task, picked,
            )(PaddingValues())
        } else {
            // Hits are rebuilt from the latest search results on every pass. Results from an
            // earlier search stay in hits while the query is blank, but they are not shown.
            val found = hits.value.map { Hit(it.game, it.task, it.price) }
            // A hit becomes a PriceItem built from its price, game and task plus two empty
            // strings. It then goes through picked, just like a catalogue pick.
            val onHit = { hit: Hit -> picked.value = PriceItem(hit.price, hit.game, hit.task, "", "") }
            // The hits' header, rows (RecordItemsContent) and end, as ParamComposableLambda's list kind lays them out.
            @Suppress("UNCHECKED_CAST")
            val hitsList = ParamComposableLambda(found, 2, onHit) as LazyListScope.() -> Unit
            LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), content = hitsList)
        }
    }
}

/** Opens a category's services, or closes them when they are open (expanded). */
class CategoryToggle(
    private val expanded: Boolean,
    private val name: String,
    private val expandedNames: MutableState<Set<String>>,
) : () -> Unit {
    /**
     * expanded is the row's state when the toggle was built and is not read again at click time.
     * For example, a toggle built with expanded = true for A removes A from the set on click.
     */
    override fun invoke() {
        expandedNames.value = if (expanded) expandedNames.value - name else expandedNames.value + name
    }
}

/** A game picked in the price list (kind 14): the game, and the list back to its first position. */
class StateCallback(
    private val game: MutableState<String>,
    private val position: MutableState<Any?>,
    private val kind: Int,
) : (String) -> Unit {
    /**
     * Any kind other than 14 ignores the value entirely.
     */
    override fun invoke(value: String) {
        if (kind == 14) {
            game.value = value
            position.value = 0
        }
    }
}

/** A service picked in the price list: its name, then the service of the chosen game. */
typealias PriceItemClick = OrderSubmitAction

/**
 * 价格表 / 下单, the screen the price list rows and the home's services open: the order page of the
 * service picked holds, or the price list (on picked's game when it holds a game without a service).
 * Leaving the screen (onBack) forgets the service; onPay opens the cashier for an order's pay URL.
 */
@Composable
internal fun ServicePage(picked: MutableState<Any?>, onBack: () -> Unit, onPay: (String) -> Unit, onCustomRequest: () -> Unit) {
    // This runs whenever the screen leaves composition by any route, not only through onBack.
    DisposableEffect(Unit) { onDispose { picked.value = null } }
    // Anything in picked that is not a PriceItem is treated like null, so the list is shown.
    val item = picked.value as? PriceItem
    // Opened on a service, the screen closes with its order page; else that goes back to the list.
    val openedOnService = remember { item?.task?.isNotBlank() == true }
    if (item == null || item.task.isBlank()) {
        // A pick in the list writes straight into picked, which recomposes this screen into the
        // order page.
        PriceList(item?.game, { picked.value = it }, onCustomRequest)
    } else {
        // The same back action serves the system back gesture and the order page's 稍后支付.
        val back = if (openedOnService) onBack else ({ picked.value = null })
        BackHandler(onBack = back)
        OrderPage(item, onPay, back)
    }
}

/**
 * The order page of item (OrderPageContent): the form's fields, the coupon sheet over the customer's
 * coupons (SupportPanelLambda), and the submit through ValidateAccountAction, whose order's pay URL
 * brings up the 下单成功 card (ContentLambda): 去支付宝付款 hands it to onPay, 稍后支付 leaves (onLater).
 */
@Composable
internal fun OrderPage(item: PriceItem, onPay: (String) -> Unit, onLater: () -> Unit) {
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    val book = remember { mutableStateOf<PriceBook?>(null) }
    // The selection starts on item, and ValidateAccountAction receives both of them.
    val selected = remember { mutableStateOf<PriceItem?>(item) }
    val game = remember { mutableStateOf(item.game) }
    val description = remember { mutableStateOf("") }
    // The form starts on these defaults: region 官服, code login on, deadline 标准 48h and 30 days.
    val region = remember { mutableStateOf("官服") }
    val account = remember { mutableStateOf("") }
    val useCode = remember { mutableStateOf(true) }
    val password = remember { mutableStateOf("") }
    val deadline = remember { mutableStateOf("标准 48h") }
    val days = remember { mutableStateOf("30") }
    val coupon = remember { mutableStateOf<CouponItem?>(null) }
    val coupons = remember { mutableStateOf(emptyList<CouponItem>()) }
    // This stays true until the first coupon load finishes, and CouponLoadCoroutine receives it
    // together with the list.
    val couponsLoading = remember { mutableStateOf(true) }
    val couponSheet = remember { mutableStateOf(false) }
    val submitting = remember { mutableStateOf(false) }
    // When non-null, this shows the 下单成功 card, and dismissing the card sets it back to null.
    val payUrl = remember { mutableStateOf<String?>(null) }
    // Within one coroutine, the catalogue loads first and the coupons second.
    LaunchedEffect(Unit) {
        book.value = PriceCatalogLoader.loadCatalog(false)
        CouponLoadCoroutine(coupons, couponsLoading)(this)
    }
    // The action is remembered once, so it keeps the item it was first built with. The states it
    // holds are the same objects the form reads, so it sees their current values.
    val submit = remember {
        ValidateAccountAction(item, scope, selected, snackbar, account, submitting, {
            // The lambda handed to ValidateAccountAction clears the chosen coupon and reloads the
            // list in a new coroutine.
            coupon.value = null
            scope.launch { CouponLoadCoroutine(coupons, couponsLoading)(this) }
        }, book, game, description,
            region, useCode, password, deadline, days, coupon, payUrl)
    }
    // A chosen coupon shows its code. Otherwise the count is shown, so three coupons read 3 张可用,
    // and an empty list gives an empty string.
    val couponText = coupon.value?.code ?: if (coupons.value.isEmpty()) "" else "${coupons.value.size} 张可用"
    // The messages show at the top, clear of the submit row at the bottom.
    Box {
        // The form is enabled only while nothing is submitting. The flag after deadline is true
        // when the task name contains 托管 or 套餐.
        SubmitHelper.SubmitForm(
            item.game, item, description.value, { description.value = it }, days.value, { days.value = it }, deadline.value,
            { deadline.value = it }, "托管" in item.task || "套餐" in item.task, region.value, { region.value = it },
            account.value, { account.value = it }, password.value, { password.value = it }, useCode.value, { useCode.value = it },
            !submitting.value, submitting.value, couponText, { couponSheet.value = true }, { submit() }, onLater,
        )
        SnackbarHost(snackbar, Modifier.align(Alignment.TopCenter))
    }
    // Dismissing the dialog sets couponSheet to false. SupportPanelLambda receives the same
    // coupons, coupon and couponSheet states.
    if (couponSheet.value) Dialog({ couponSheet.value = false }) { SupportPanelLambda(coupons, coupon, couponSheet, 3)() }
    // The card's pay button captures the url read here. Tapping outside clears payUrl without
    // paying.
    payUrl.value?.let { url -> Dialog({ payUrl.value = null }) { ContentLambda(1, { onPay(url) }, onLater)() } }
}

/** 我的 → 优惠券: the customer's coupons that can still be used (CouponLoadCoroutine), as SupportItemContent's coupon cards. */
@Composable
internal fun CouponsScreen(onBack: () -> Unit) {
    val coupons = remember { mutableStateOf(emptyList<CouponItem>()) }
    val loading = remember { mutableStateOf(true) }
    LaunchedEffect(Unit) { CouponLoadCoroutine(coupons, loading)(this) }
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        item { PanelHeader("我的优惠券", "返回" to onBack) }
        // The empty message waits for loading to finish, so it does not show before the first
        // answer arrives.
        if (!loading.value && coupons.value.isEmpty()) item { Text("还没有可用的优惠券", color = AppColors.TextMuted, fontSize = 12.sp) }
        // Each row is drawn by SupportItemContent kind 1, which is given the whole list and the
        // row's index.
        items(coupons.value.size) { i -> SupportItemContent(1, coupons.value)(this, i) }
    }
}
