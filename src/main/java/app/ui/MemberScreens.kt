/*
 * Four account screens. MemberScreen, InviteScreen and SubscriptionScreen draw inside
 * SettingsPage, which passes their body a context and holder, a scope used to launch work.
 * WalletScreen builds its own column. Each screen keeps its data in remembered MutableState
 * objects and starts loading in a LaunchedEffect(Unit) when first shown. It passes those same
 * state objects to the loaders and action objects, which write results back into them and so
 * trigger recomposition. Busy flags are shared between a button and the action it starts, so the
 * label and the enabled state follow the running task.
 */
package app.ui

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.GameSubscription
import app.api.MemberPlanItem
import app.api.MemberState
import app.api.PlayerReferral
import app.api.RechargeConfig
import app.api.ReferralState
import app.api.Session
import app.api.WalletInfo
import app.api.fetchReferral
import app.boosterprofile.AmountUtils
import app.order.ActionDispatcher3
import app.order.ActionSwitch
import app.order.ActivityClipboardAction
import app.order.FetchDetailCoroutine
import app.order.LoadConfigCoroutine
import app.order.OrderListBuilder
import app.order.PasswordChangeContent
import app.order.loadDashboard
import app.order.loadState
import app.order.loadSubscriptions
import app.order.saveSubscriptions
import app.theme.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 会员中心: loadDashboard's account, membership and plans; 购买 runs ActionSwitch kind 2, which
 * pays the plan through Alipay and then loads the membership and the account again.
 */
@Composable
fun MemberScreen(onBack: () -> Unit) = SettingsPage("会员中心", onBack) { context, holder ->
    val user = remember { mutableStateOf<Session?>(null) }
    // null means the membership has not loaded yet; the body below branches on this.
    val member = remember { mutableStateOf<MemberState?>(null) }
    // Stays null until loaded; the header reads its size through orEmpty, so it shows 0 笔
    // meanwhile.
    val orders = remember { mutableStateOf<List<Any?>?>(null) }
    val invited = remember { mutableStateOf(0) }
    val buying = remember { mutableStateOf(false) }
    // loadDashboard receives all four states and fills them; it runs once each time the screen
    // enters composition.
    LaunchedEffect(Unit) { loadDashboard(user, member, orders, invited) }
    val state = member.value
    // Drawn only after the account has loaded; the invite count starts at 0.
    user.value?.let { Text("${it.name} · ${it.level} · 已下单 ${orders.value.orEmpty().size} 笔 · 已邀请 ${invited.value} 人", color = AppColors.TextSecondary, fontSize = 12.sp) }
    if (state == null) {
        Text("加载中…", color = AppColors.TextMuted)
    } else {
        // An empty currentName means no membership, and the expiry date is shown only when there
        // is one.
        Text(if (state.currentName.isEmpty()) "还不是会员" else "当前：${state.currentName}，${state.expire} 到期", color = AppColors.TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        @Suppress("UNCHECKED_CAST")
        for (plan in state.plans as List<MemberPlanItem>) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(plan.name + if (plan.recommended) " · 推荐" else "", color = AppColors.TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                    Text("${plan.days} 天 · ${plan.desc}", color = AppColors.TextMuted, fontSize = 12.sp)
                }
                // The trailing space keeps the price apart from the button beside it.
                Text("￥" + AmountUtils.formatAmount(plan.price) + " ", color = AppColors.Price, fontSize = 15.sp)
                @Suppress("UNCHECKED_CAST")
                val buy = remember(plan) { ActionSwitch(holder, plan, context, buying, member, user, 2) as () -> Unit }
                // buying is shared by every row, so all buy buttons are disabled while any one
                // purchase runs.
                Button(buy, enabled = !buying.value) { Text(if (buying.value) "处理中…" else "购买") }
            }
        }
    }
}

/**
 * 邀请有礼: the invite code and link with 复制邀请链接; a player's from ReferralFetcher (loadState,
 * copied by ActionDispatcher3 kind 2) with the players who joined and the points, a customer's from
 * fetchReferral (copied by ActivityClipboardAction).
 */
@Composable
fun InviteScreen(isPlayer: Boolean, onBack: () -> Unit) = SettingsPage("邀请有礼", onBack) { context, _ ->
    if (isPlayer) {
        val referral = remember { mutableStateOf<PlayerReferral?>(null) }
        val loading = remember { mutableStateOf(true) }
        // loading starts true and loadState receives it. If referral is still null after loading
        // turns false, the text below reads 加载失败.
        LaunchedEffect(Unit) { loadState(referral, loading) }
        referral.value?.let {
            // Keyed on the loaded referral, so a new referral value builds a new copy action.
            InviteCode(it.code, it.link, "已邀请 ${it.referred} 位打手入驻 · 积分 ${it.points}", remember(it) { ActionDispatcher3(context, 2, it) })
            Text(it.plan, color = AppColors.TextMuted, fontSize = 12.sp)
        } ?: Text(if (loading.value) "加载中…" else "加载失败", color = AppColors.TextMuted)
    } else {
        val referral = remember { mutableStateOf<ReferralState?>(null) }
        // The fetch runs on Dispatchers.IO and the result is assigned back in the effect. This
        // branch has no loading flag, so if the result is null the text stays 加载中….
        LaunchedEffect(Unit) { referral.value = withContext(Dispatchers.IO) { fetchReferral() } }
        referral.value?.let {
            // Remembered without a key because it is given the referral state object rather than
            // the loaded value.
            InviteCode(it.code, it.link, "已邀请 ${it.invited} 位好友", remember { ActivityClipboardAction(1, context, referral) })
        } ?: Text("加载中…", color = AppColors.TextMuted)
    }
}

/**
 * The shared layout for both kinds of account; onCopy is its only action.
 */
@Composable
private fun InviteCode(code: String, link: String, invited: String, onCopy: () -> Unit) {
    Text("我的邀请码", color = AppColors.TextSecondary, fontSize = 12.sp)
    Text(code, color = AppColors.Accent, fontSize = 28.sp, fontWeight = FontWeight.Bold)
    Text(link, color = AppColors.TextBody, fontSize = 13.sp)
    Text(invited, color = AppColors.TextPrimary, fontSize = 14.sp)
    Button(onCopy) { Text("复制邀请链接") }
}

/**
 * 游戏订阅: the games, each ticked when subscribed, and the e-mail the news goes to; 保存 sends
 * them (saveSubscriptions) and, once saved, loads them again.
 */
@Composable
fun SubscriptionScreen(onBack: () -> Unit) = SettingsPage("游戏订阅", onBack) { context, holder ->
    val email = remember { mutableStateOf("") }
    // Holds the game list as Any? and is cast where it is read; it stays null until
    // loadSubscriptions fills it.
    val games = remember { mutableStateOf<Any?>(null) }
    // Must always hold an ArrayList<String>, because it is cast to that below; it starts empty, so
    // nothing is ticked before loading.
    val picked = remember { mutableStateOf<Any?>(ArrayList<String>()) }
    val saving = remember { mutableStateOf(false) }
    // Fills the e-mail, the games and the ticked keys in one run.
    LaunchedEffect(Unit) { loadSubscriptions(email, games, picked) }
    @Suppress("UNCHECKED_CAST")
    val keys = picked.value as ArrayList<String>
    LabeledText(email.value, { email.value = it }, "接收邮箱")
    @Suppress("UNCHECKED_CAST")
    for (game in games.value as List<GameSubscription>? ?: emptyList()) {
        // Toggling stores a new ArrayList instead of changing keys in place, so the state
        // registers a change and recomposes. With keys [a], ticking b gives [a, b]; unticking a
        // from [a, b] gives [b].
        Row(
            Modifier.fillMaxWidth().toggleable(game.key in keys) { on -> picked.value = ArrayList(if (on) keys + game.key else keys - game.key) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The box has no handler of its own; taps go to the row's toggleable.
            Checkbox(game.key in keys, null)
            Text(game.name, color = AppColors.TextPrimary, fontSize = 15.sp)
        }
    }
    // The launched save receives the keys as read in this composition, together with the states it
    // updates.
    SubmitButton(if (saving.value) "保存中…" else "保存") { holder.launch { saveSubscriptions(keys, context, saving, email, games, picked) } }
}

/**
 * 钱包与充值: the wallet (FetchDetailCoroutine) as OrderListBuilder's list: the balance card, the
 * recharge records under 充值, whose button waits for the recharge settings (LoadConfigCoroutine), and
 * the payment records. 充值 shows PasswordChangeContent's recharge card above, which pays through Alipay
 * and loads the wallet again.
 */
@Composable
fun WalletScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val wallet = remember { mutableStateOf<Any?>(null) }
    val loading = remember { mutableStateOf(true) }
    val config = remember { mutableStateOf<RechargeConfig?>(null) }
    // Typed Any? but holds a Boolean; it is cast for the config loader and handed as is to the
    // list builder.
    val configLoading = remember { mutableStateOf<Any?>(true) }
    // Holds a Boolean as Any?, which is why it is compared with == true below.
    val recharging = remember { mutableStateOf<Any?>(false) }
    val paying = remember { mutableStateOf(false) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit) { FetchDetailCoroutine(loading, wallet as MutableState<WalletInfo?>) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, block = LoadConfigCoroutine(config, configLoading as MutableState<Boolean>))
    Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        PanelHeader("钱包与充值", "返回" to onBack)
        // OrderListBuilder is handed recharging as well, which is how the list's 充值 button can
        // open this card.
        if (recharging.value == true) {
            // The card is built once per scope and invoked by hand with the current composer. Its
            // text state is created inside remember, so it lasts as long as the card object.
            // context must be an Activity here, or the cast throws.
            remember(scope) { PasswordChangeContent(mutableStateOf(""), recharging, paying, wallet, context as Activity, context, scope) }(currentComposer, 0)
        }
        // A null wallet with loading false means the fetch ended without a result, and the screen
        // shows 加载失败.
        if (wallet.value == null) {
            Text(if (loading.value) "加载中…" else "加载失败", color = AppColors.TextMuted)
        } else {
            // The builder is remembered without keys; it holds the state objects, so later values
            // of wallet, configLoading and recharging still reach it. weight(1f) gives the list
            // the height left under the header and the card.
            @Suppress("UNCHECKED_CAST")
            LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(10.dp), content = remember { OrderListBuilder(5, wallet, configLoading, recharging) as LazyListScope.() -> Unit })
        }
    }
}
