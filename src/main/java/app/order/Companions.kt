/*
 * Runs the hot-players flow for a customer. HotPlayersScreen picks one of three views from two
 * nullable states: the order form wins over the player page, and the page wins over the list. The
 * game and task states live in the screen, so GameDefaultsAction can prefill them before the form
 * opens. PlayerPage loads one profile by id. CompanionOrder launches PlaceOrderCoroutine, which
 * places the order on the IO dispatcher and hands the new order id to onPay.
 */
package app.order

import android.content.Context
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.HotPlayer
import app.api.HotPlayersFetcher
import app.api.PlayerPublicProfile
import app.api.PlayerReview
import app.api.UserProfile
import app.api.placeOrder
import app.boosterprofile.AmountUtils
import app.boosterprofile.BoosterList
import app.custom.DisputeScreens
import app.ui.PanelHeader
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 热门打手 / 陪玩: the hot players (HotPlayersFetcher) that PlayerSearchScreen's keyword finds, as
 * BoosterList lists them. A player opens their page (PlayerPage); 下单 there or on the list opens the
 * companion order with that player (GameDefaultsAction's 原神 / 语音陪玩), whose order goes to onPay;
 * 我的订单 goes to onOrders.
 */
@Composable
internal fun HotPlayersScreen(user: UserProfile, navigator: SnapshotStateMap<Any?, Any?>, onBack: () -> Unit, onOrders: () -> Unit, onPay: (Int) -> Unit) {
    // The search keyword; each change refetches the list through the LaunchedEffect below, and
    // clearing it to "" fetches with an empty keyword.
    val keyword = remember { mutableStateOf("") }
    val players = remember { mutableStateOf<List<HotPlayer>?>(null) }
    // The id of the player whose page is open; null shows the list.
    val shown = remember { mutableStateOf<Int?>(null) }
    val game = remember { mutableStateOf("") }
    val task = remember { mutableStateOf("") }
    // The player the order form is for. When it is non-null it takes precedence over shown, so
    // backing out of the form returns to the page if one is still open.
    val orderWith = remember { mutableStateOf<Int?>(null) }
    // Keyed on the keyword, so a new keyword cancels a fetch still running and starts another; a
    // null result leaves players null.
    LaunchedEffect(keyword.value) { players.value = withContext(Dispatchers.IO) { HotPlayersFetcher(keyword.value).fetch() } }
    val id = orderWith.value
    when {
        id != null -> CompanionOrder(id, game, task, { orderWith.value = null }, onPay)
        // The page's 下单 prefills game and task for this player and sets orderWith, which switches
        // the view to the form.
        shown.value != null -> PlayerPage(shown.value!!, { shown.value = null }) { GameDefaultsAction(shown.value!!, game, task, orderWith)() }
        else -> Column {
            Column(Modifier.padding(horizontal = 16.dp)) { DisputeScreens.PlayerSearchScreen(onBack) { keyword.value = it } }
            // BoosterList reports the tapped player through navigator["player"]. The open-page
            // callback reads it there, and the order callback casts it to HotPlayer.
            BoosterList(
                user, navigator, players.value, 0, { keyword.value = "" }, {},
                { ActionDispatcher3({ it: Int? -> shown.value = it }, 0, navigator["player"])() },
                { GameDefaultsAction((navigator["player"] as HotPlayer).id, game, task, orderWith)() },
                onOrders,
            )
        }
    }
}

/** A player's public page (loadItem → playerDetailFetch): level, games, intro, rating, their prices and reviews. */
@Composable
private fun PlayerPage(id: Int, onBack: () -> Unit, onOrder: () -> Unit) {
    val profile = remember { mutableStateOf<PlayerPublicProfile?>(null) }
    val loading = remember { mutableStateOf(true) }
    // Keyed on id, so opening another player reloads the profile; loadItem is handed both the
    // profile and the loading state.
    LaunchedEffect(id) { loadItem(id, profile, loading) }
    // The system back gesture closes the page rather than leaving the screen.
    BackHandler(onBack = onBack)
    val p = profile.value
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item { PanelHeader(p?.name ?: "打手", "下单" to onOrder, "返回" to onBack) }
        if (p == null) {
            // While loading is true this reads 加载中…; once loading is false and there is still no
            // profile, it reads 没找到这位打手.
            item { Text(if (loading.value) "加载中…" else "没找到这位打手", color = AppColors.TextMuted, fontSize = 12.sp) }
            // Returning from the LazyColumn builder adds no further items, so prices and reviews
            // appear only once a profile is present.
            return@LazyColumn
        }
        item {
            Text("Lv." + p.level + " · " + p.games, color = AppColors.TextPrimary, fontSize = 14.sp)
            Text(p.intro, color = AppColors.TextSecondary, fontSize = 13.sp)
            Text("评分 " + p.rating + "（" + p.ratingCount + " 条）· 完成 " + p.completed + " 单", color = AppColors.TextMuted, fontSize = 12.sp)
        }
        item { Text("价目", color = AppColors.TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold) }
        // Each price entry is cast to a Triple and destructured as game, task and price; the price
        // must be a Double for formatAmount.
        items(p.prices.map { it as Triple<*, *, *> }) { (game, task, price) ->
            Text("$game · $task  ￥" + AmountUtils.formatAmount(price as Double), color = AppColors.TextSecondary, fontSize = 13.sp)
        }
        item { Text("评价", color = AppColors.TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold) }
        // The empty hint is an extra item; the items call after it then adds nothing.
        if (p.reviews.isEmpty()) item { Text("还没有评价", color = AppColors.TextMuted, fontSize = 12.sp) }
        items(p.reviews.map { it as PlayerReview }) { r -> Text("★" + r.rating + "  " + r.comment, color = AppColors.TextSecondary, fontSize = 13.sp) }
    }
}

/** The companion order with a player: game, task, hours, what to play (and a coupon), placed by PlaceOrderCoroutine. */
@Composable
private fun CompanionOrder(playerId: Int, game: MutableState<String>, task: MutableState<String>, onBack: () -> Unit, onPay: (Int) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Hours stay as text and are parsed only when the order is placed.
    val hours = remember { mutableStateOf("1") }
    val description = remember { mutableStateOf("") }
    val coupon = remember { mutableStateOf("") }
    val submitting = remember { mutableStateOf(false) }
    BackHandler(onBack = onBack)
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        PanelHeader("约陪玩", "返回" to onBack)
        OutlinedTextField(game.value, { game.value = it }, Modifier.fillMaxWidth(), label = { Text("游戏") }, singleLine = true)
        OutlinedTextField(task.value, { task.value = it }, Modifier.fillMaxWidth(), label = { Text("项目") }, singleLine = true)
        OutlinedTextField(hours.value, { hours.value = it }, Modifier.fillMaxWidth(), label = { Text("时长（小时）") }, singleLine = true)
        OutlinedTextField(description.value, { description.value = it }, Modifier.fillMaxWidth(), placeholder = PromptInputAction.PROMPT_9 as @Composable () -> Unit, minLines = 2)
        OutlinedTextField(coupon.value, { coupon.value = it }, Modifier.fillMaxWidth(), label = { Text("优惠码（选填）") }, singleLine = true)
        // The button stays disabled while submitting is true. Game and task are read at tap time,
        // while hours, description and coupon are passed as states and read when the coroutine
        // runs.
        Button({ scope.launch(block = PlaceOrderCoroutine(game.value, task.value, playerId, context, onPay, hours, description, coupon, submitting, null)) }, Modifier.fillMaxWidth(), !submitting.value) {
            Text(if (submitting.value) "下单中…" else "下单")
        }
    }
}

/**
 * The companion order, as SubmitAction kind 1 starts it (the trailing null is the continuation slot of
 * its form): placeOrder for the hours of the game's task with the preferred player, then onResult with
 * the new order's id.
 */
class PlaceOrderCoroutine(
    private val game: String,
    private val taskType: String,
    private val preferredPlayerId: Int?,
    private val context: Context,
    private val onResult: (Int) -> Unit,
    private val hours: MutableState<String>,
    private val description: MutableState<String>,
    private val coupon: MutableState<String>,
    private val submitting: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : SuspendLambda(2) {
    /**
     * submitting is set on the scope's dispatcher; placeOrder runs on IO and returns the triple
     * (ok, order id, text).
     */
    override suspend fun run() {
        submitting.value = true
        val (ok, orderId, text) = withContext(Dispatchers.IO) {
            // Text fields are trimmed, and hours that do not parse become 0.0: " 2.5 " gives 2.5,
            // while "两" gives 0.0.
            placeOrder(game, taskType, hours.value.trim().toDoubleOrNull() ?: 0.0, description.value.trim(), coupon.value.trim(), preferredPlayerId)
        }
        submitting.value = false
        // On success the text is the price to pay.
        Toast.makeText(context, if (ok) "下单成功，应付 $text" else text, Toast.LENGTH_SHORT).show()
        // Navigation needs a positive id, so a success that returns 0 or less only shows the
        // toast.
        if (ok && orderId > 0) onResult(orderId)
    }
}
