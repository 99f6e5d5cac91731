/*
 * Gathers screen helpers for disputes, hot-player search, subscriptions and order reloads into one
 * object that other code calls by name. The loaders fetch on the IO dispatcher and write into
 * caller-owned MutableState, leaving it untouched when nothing comes back, so callers keep showing
 * the old values after a failure. DisputeVoteScreen ties the dispute pieces together: a card tap
 * loads a detail into shared state, a vote reloads that state, and every change to it reports the
 * detail and reloads the list. The other members mostly forward to app.order, CheckoutScreens or
 * ListUtils.
 */
package app.custom

import android.content.Context
import androidx.activity.compose.BackHandler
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
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.DisputePublic
import app.api.DisputePublicLoader
import app.api.HttpHelper
import app.api.SubscriptionFetcher
import app.api.PublicDispute
import app.boosterprofile.CheckoutScreens
import app.order.FormRenderers
import app.order.loadPublicDisputes
import app.order.voteOnDispute
import app.theme.AppColors
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import app.ui.PanelHeader
import app.util.ListUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import app.order.ReportFailureHandler
import app.order.AccountBindingContent
import app.api.Order
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.SnackbarHostState

/** The helpers that the order's report and evidence-link actions call under this name, and the hot players' search. */
object DisputeScreens {
    @JvmStatic
    fun showToast(context: Context, text: String) = ListUtils.showToast(context, text)

    /** Loads a player's order again, as app.order.loadData does. */
    suspend fun loadData(orderId: Int, detail: MutableState<Any?>, message: MutableState<Any?>) = app.order.loadData(orderId, detail, message)

    /** The evidence links of an order (either party's), with their number; both stay as they were when the links cannot be read. */
    suspend fun loadLinks(orderId: Int, links: MutableState<Any?>, count: MutableState<Int>) {
        // Any exception during the request or the parsing, or a null response, yields null, and
        // the elvis below then returns without touching either state.
        val list = withContext(Dispatchers.IO) {
            try {
                // The body is read as an object whose links array holds objects. Each entry's url
                // is read with optString, so an entry without one adds an empty string.
                val a = JSONObject(HttpHelper.httpGet("${HttpHelper.BASE}/api/app/orders/$orderId/links") ?: return@withContext null).getJSONArray("links")
                (0 until a.length()).map { a.getJSONObject(it).optString("url") }
            } catch (_: Exception) {
                null
            }
        } ?: return
        // Both are set from the same list, so count always equals its size; for example, three
        // links give a count of 3.
        links.value = list
        count.value = list.size
    }

    /**
     * 热门打手 / 陪玩's head: its title with 返回 (onAction), and a keyword over the players'
     * names and games that 搜索 hands to onResult (blank for every player).
     */
    @JvmStatic
    @Composable
    fun PlayerSearchScreen(onAction: () -> Unit, onResult: (String) -> Unit) {
        // The typed keyword is kept across recompositions. Only 搜索 sends it out; typing alone does
        // not.
        val keyword = remember { mutableStateOf("") }
        PanelHeader("热门打手 / 陪玩", "返回" to onAction)
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(keyword.value, { keyword.value = it }, Modifier.weight(1f), placeholder = FormRenderers.playerSearchHint as @Composable () -> Unit, singleLine = true)
            // Surrounding spaces are trimmed first, so " abc " is sent as "abc".
            TextButton({ onResult(keyword.value.trim()) }) { Text("搜索") }
        }
    }

    // The public disputes and their votes.

    /** A public dispute's detail with its votes (DisputePublicLoader) into detail; loading turns false. */
    suspend fun loadPublicDisputeDetail(disputeId: Int, detail: MutableState<Any?>, loading: MutableState<Any?>) {
        // Whatever the loader returns, null included, replaces the detail, and the flag turns
        // false only after that call returns.
        detail.value = withContext(Dispatchers.IO) { DisputePublicLoader.load(disputeId) }
        loading.value = false
    }

    /**
     * 大家评判: the public disputes (loadPublicDisputes) with their votes; a tapped one opens its detail under it
     * (loadPublicDisputeDetail), and while a vote is open to the user, 支持顾客 / 支持打手 vote (voteOnDispute), which
     * loads the dispute again, and the list with it. onResult hears each detail loaded.
     */
    @JvmStatic
    @Composable
    fun DisputeVoteScreen(onBack: () -> Unit, onResult: (Any?) -> Unit) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val list = remember { mutableStateOf<List<PublicDispute>>(emptyList()) }
        val loading = remember { mutableStateOf(true) }
        val detail = remember { mutableStateOf<Any?>(null) }
        // Typed Any? because loadPublicDisputeDetail and voteOnDispute take MutableState<Any?>; it
        // starts as false.
        val opening = remember { mutableStateOf<Any?>(false) }
        val voting = remember { mutableStateOf(false) }
        BackHandler(onBack = onBack)
        // Keyed on the detail. On first composition the detail is null, so only the list loads.
        // After each card tap or vote, the new detail goes to onResult and the list reloads, which
        // refreshes the vote counts on the cards.
        LaunchedEffect(detail.value) {
            detail.value?.let(onResult)
            loadPublicDisputes(list, loading)
        }
        LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            item { CheckoutScreens.HeaderWithBack("大家评判", "纠纷公示与投票", onBack) }
            // While loading, only the loading line is added, and cards from the previous load keep
            // showing under it. The empty-list line needs loading to be false.
            if (loading.value) item { Text("加载中…", color = AppColors.TextMuted, fontSize = 12.sp) }
            else if (list.value.isEmpty()) item { Text("暂时没有公示的纠纷", color = AppColors.TextMuted, fontSize = 12.sp) }
            // A card's tap launches the detail load in the screen's scope, so the load outlives
            // the tap but is cancelled when the screen leaves composition. Only the card whose id
            // matches the one held detail shows it.
            items(list.value) { d ->
                Column(
                    Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppColors.CardBackground)
                        .clickable { scope.launch { loadPublicDisputeDetail(d.id, detail, opening) } }.padding(14.dp),
                ) {
                    Text("${d.game} · ${d.task}", color = AppColors.TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    Text(d.reason, color = AppColors.TextBody, fontSize = 12.sp)
                    Text("${d.status} · 支持顾客 ${d.votesCustomer} 票 / 支持打手 ${d.votesPlayer} 票", color = AppColors.TextMuted, fontSize = 11.sp)
                    (detail.value as DisputePublic?)?.takeIf { it.id == d.id }?.let { p ->
                        for ((label, text) in listOf("描述" to p.description, "打手答辩" to p.playerStatement, "客服处理" to p.adminNote, "结论" to p.result)) {
                            // Sections whose text is blank are skipped.
                            if (text.isNotBlank()) Text("$label：$text", color = AppColors.TextBody, fontSize = 12.sp)
                        }
                        // Being a party takes precedence over having voted: a party with a
                        // recorded vote still sees the party message.
                        if (p.isParty || p.myVote.isNotEmpty()) Text(if (p.isParty) "你是当事方，不能投票" else "你已投票", color = AppColors.TextMuted, fontSize = 11.sp)
                    }
                    // The buttons follow the list entry's canVote, so they show whether or not
                    // this card's detail is open.
                    if (d.canVote) Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        for ((choice, label) in listOf("customer" to "支持顾客", "player" to "支持打手")) {
                            // choice is the value sent, customer or player. Both buttons are
                            // disabled while voting is true, and the vote gets the same detail and
                            // opening states that the card tap uses.
                            Button({ scope.launch { voteOnDispute(d.id, choice, context, voting, detail, opening) } }, enabled = !voting.value) { Text(label) }
                        }
                    }
                }
            }
        }
    }

    // Filing a dispute about an order.

    /** The reasons the dispute form offers. */
    @JvmField
    val appealReasons = listOf("交付超时", "未按要求", "账号异常", "其他")

    /**
     * 发起申诉 about order: AccountBindingContent's form (kind 2: the reasons, the detail, 取消 clearing
     * shown, 提交申诉 through ReportFailureHandler). Its answers show in host's snackbar; a filed dispute
     * clears shown and goes to onFiled.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun AppealForm(order: Order, scope: CoroutineScope, host: SnackbarHostState, shown: MutableState<Any?>, onFiled: (Any?) -> Unit) {
        // Keyed on order, so switching orders builds a new form with fresh, empty reason and
        // detail fields and a new submit handler.
        val form = remember(order) {
            val submit = ReportFailureHandler(scope, order, host, mutableStateOf(false), onFiled, shown)
            // 取消 writes false into shown, a Boolean in an Any? state. submit is cast to the
            // two-argument function type that AccountBindingContent takes.
            composableLambdaInstance(-1098432431, true, AccountBindingContent(appealReasons, mutableStateOf(""), mutableStateOf(""), { shown.value = false }, submit as (Any?, Any?) -> Any?))
        }
        // The wrapped form is invoked here, inside the current composition.
        form(currentComposer, 0)
    }

    /** 游戏订阅: the e-mail the news goes to, the games, and the keys of those subscribed; all stay as they were when unreadable. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun loadTitleAndList(email: MutableState<String>, games: MutableState<*>, subscribed: MutableState<*>) {
        // A null fetch returns before any state is written, so the e-mail, games and subscriptions
        // stay consistent with each other. Subscribed keys are taken in game order; for example,
        // three games with the first and third subscribed give a list of those two keys.
        val (mail, list) = withContext(Dispatchers.IO) { SubscriptionFetcher.fetch() } ?: return
        email.value = mail
        (games as MutableState<Any?>).value = list
        (subscribed as MutableState<Any?>).value = ArrayList(list.filter { it.subscribed }.map { it.key })
    }

    // What ParamComposableLambda.java kind 1 and simpleSuspend name.

    /** A message line; a tap on it runs onClick. */
    @JvmStatic
    @Composable
    fun DisplayMessage(text: String, modifier: Modifier, onClick: () -> Unit) {
        // clickable comes before padding, so the padded strip around the text also takes taps.
        Text(text, modifier.clickable(onClick = onClick).padding(vertical = 8.dp), color = AppColors.TextMuted, fontSize = 12.sp)
    }

    /** The hall's custom requests loaded again, none marked as being taken (results.fetchRelatedResults). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchRelatedResults(requests: MutableState<Any?>, takingId: MutableState<Any?>) =
        results.fetchRelatedResults(requests as MutableState<List<app.api.CustomRequest>>, takingId as MutableState<Int>)

    // ComposableCallAdapter's bar (renderId 1): a page's top, as CheckoutScreens.HeaderWithBack draws it.

    @JvmStatic
    @Composable
    fun TitleBar(title: String, text: String, onClick: () -> Unit) = CheckoutScreens.HeaderWithBack(title, text, onClick)
}
