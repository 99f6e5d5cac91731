/*
 * Collects small composables and suspend helpers used by the account, news, home and onboarding
 * screens. These include text rows, form fields and buttons, settings pages that wrap a form in a
 * card, and loaders that write into MutableStates. The file belongs to a multifile facade named
 * AccountSettingsKt, so Java callers find these functions as static methods of that class. The
 * loaders accept loosely typed states and cast them before writing. The settings screens remember
 * their form objects against the page's coroutine scope, so the fields keep their text across
 * recompositions.
 */
@file:JvmName("AccountSettingsKt")
@file:JvmMultifileClass

package app.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.style.TextOverflow
import app.api.PriceItem
import app.boosterprofile.AmountUtils
import app.boosterprofile.CheckoutScreens
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import android.content.Context
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.FeedItem
import app.api.loadContract
import app.api.NewsItem
import app.api.OnboardingFetch
import app.api.AppLatest
import app.order.AccountBindingContent
import app.order.OrderDialogContent
import app.order.PanelContent
import app.order.OrderScreens
import app.order.UpdateDialog
import app.order.checkForUpdate
import app.theme.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import app.api.PlayerVerificationFetcher
import app.api.CertifyStatusLoader
import app.api.CertifyInfo
import android.net.Uri
import android.content.Intent
import android.content.ActivityNotFoundException
import app.order.PasswordChangeContent
import app.util.ListUtils
import graphics.ShapeBrush

/** A post's top bar: back, then who wrote it and when. */
@Composable
fun showTopBar(item: FeedItem, onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onBack) { Text("‹ 返回") }
        // weight(1f) gives the author and time column all the width left after the back button.
        Column(Modifier.weight(1f)) {
            Text(item.author, color = AppColors.TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Text(item.time, color = AppColors.TextMuted, fontSize = 11.sp)
        }
    }
}

/** One news item in full, under a back button. */
@Composable
fun showDetailScreen(item: NewsItem, onBack: () -> Unit) {
    // verticalScroll comes before padding, so the 16 dp padding scrolls along with the content.
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onBack) { Text("‹ 返回") }
        Text(item.title, color = AppColors.TextPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(item.game + " · " + item.time, color = AppColors.TextMuted, fontSize = 11.sp)
        // A 21 sp line height on 14 sp text gives the body one-and-a-half line spacing.
        Text(item.content, color = AppColors.TextBody, fontSize = 14.sp, lineHeight = 21.sp)
    }
}

/** A small badge drawn in the brush's shape and fill, then its label. */
@Composable
fun showLabeledIcon(icon: ShapeBrush, label: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // clip runs before background, so the brush fills only the brush's shape inside the 18 dp
        // square.
        Box(Modifier.size(18.dp).clip(icon.shape).background(icon.brush))
        Spacer(Modifier.width(8.dp))
        Text(label, color = AppColors.TextBody, fontSize = 13.sp)
    }
}

/** A short message at the bottom of the screen; the account forms show the backend's answers so. */
fun showToast(context: Context, text: String) = ListUtils.showToast(context, text)

/** Reloads the contract (loadContract) into state, on opening 签约合同 and after signing it; loading true meanwhile. */
@Suppress("UNCHECKED_CAST")
suspend fun loadAccountInfo(state: MutableState<*>, loading: MutableState<*>) {
    (loading as MutableState<Any?>).value = true
    (state as MutableState<Any?>).value = loadContract()
    // No cast is needed here because the cast above already narrowed loading to
    // MutableState<Any?>. If loadContract throws, this line is not reached and loading stays true.
    loading.value = false
}

/** A form field under its label; a password field hides what is typed. */
@Composable
fun LabeledText(value: String, onChange: (String) -> Unit, label: String, isPassword: Boolean = false) {
    // A label rather than a placeholder, so the field's name stays visible above the text once
    // something is typed.
    OutlinedTextField(
        value, onChange, Modifier.fillMaxWidth(), label = { Text(label) }, singleLine = true,
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
    )
}

/** The small button beside a field (发验证码). */
@Composable
fun FieldButton(label: String, onClick: () -> Unit) {
    OutlinedButton(onClick) { Text(label) }
}

/** A form's full-width submit button; a danger one (确认注销) in the danger colour. */
@Composable
fun SubmitButton(label: String, danger: Boolean = false, onClick: () -> Unit) {
    // Only danger changes the colours; otherwise Material's default button colours apply. The top
    // padding separates the button from the field above it.
    Button(
        onClick, Modifier.fillMaxWidth().padding(top = 12.dp), shape = RoundedCornerShape(12.dp),
        colors = if (danger) ButtonDefaults.buttonColors(containerColor = AppColors.danger) else ButtonDefaults.buttonColors(),
    ) { Text(label) }
}

/**
 * An account screen that 我的 opens: its title with a back, then the form in a card; the form gets
 * the context and the screen's scope, which its clicks launch in.
 */
@Composable
internal fun SettingsPage(title: String, onBack: () -> Unit, form: @Composable (Context, CoroutineScope) -> Unit) {
    val context = LocalContext.current
    // The scope is tied to this composition, so coroutines the form launches are cancelled when
    // the page leaves the screen.
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
        PanelHeader(title, "返回" to onBack)
        // The clip comes before background and padding, so the 20 dp corners cut the fill and the
        // 18 dp padding lies inside the card.
        Column(
            Modifier.fillMaxWidth().padding(top = 12.dp).clip(RoundedCornerShape(20.dp)).background(AppColors.CardBackground).padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) { form(context, scope) }
    }
}

/** 修改密码: PasswordChangeContent's form, each field starting empty. */
@Composable
fun PasswordScreen(onBack: () -> Unit) = SettingsPage("修改密码", onBack) { context, holder ->
    val form = remember(holder) {
        // Built once per scope together with five states that start empty. Recomposition therefore
        // reuses the same form and keeps what was typed until the page leaves.
        PasswordChangeContent(context, holder, mutableStateOf(""), mutableStateOf(""), mutableStateOf(""), mutableStateOf(""), mutableStateOf(""))
    }
    // The form is called as a composable function object with the current composer and changed 0.
    form(currentComposer, 0)
}

/** 绑定邮箱: AccountBindingContent's e-mail form (kind 0), each field starting empty. */
@Composable
fun BindEmailScreen(onBack: () -> Unit) = SettingsPage("绑定邮箱", onBack) { context, holder ->
    val form = remember(holder) {
        // Wraps the form object in a tracked ComposableLambda, which the next line calls with the
        // current composer. The three states start empty and live as long as holder does.
        composableLambdaInstance(-1310604231, true, AccountBindingContent(mutableStateOf<Any?>(""), mutableStateOf<Any?>(""), mutableStateOf<Any?>(""), context, holder))
    }
    form(currentComposer, 0)
}

/** 检查更新: PanelContent's row runs the visible check; a newer version shows the update dialog. */
@Composable
fun CheckUpdateRow() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val checking = remember { mutableStateOf<Boolean?>(false) }
    val update = remember { mutableStateOf<AppLatest?>(null) }
    // PanelContent is remembered once but called in every composition. Its click sets checking
    // first, then launches checkForUpdate with true and the two states it fills.
    remember { PanelContent(0) { checking.value = true; scope.launch { checkForUpdate(true, context, checking, update) } } }()
    // A non-null update shows the dialog. Dismissing it sets update back to null, which removes
    // the dialog on the next composition.
    update.value?.let { UpdateDialog(it) { update.value = null } }
}

/** 注销账号: OrderDialogContent's confirmation (mode 0); onCancelled once the account is gone. */
@Composable
fun CancelAccountScreen(onBack: () -> Unit, onCancelled: () -> Unit) = SettingsPage("注销账号", onBack) { context, holder ->
    val form = remember(holder) {
        // remember captures context and onCancelled as first seen. A different onCancelled passed
        // later is not picked up while holder stays the same.
        composableLambdaInstance(-1526071337, true, OrderDialogContent(mutableStateOf<Any?>(""), mutableStateOf<Any?>(""), mutableStateOf<Any?>(""), onCancelled, context, holder))
    }
    form(currentComposer, 0)
}

// The home's service card; Java replays it as AccountSettingsKt.PriceRow (SubmitOrderLambda).

/** A service card: its name and game, and its price at priceRate (the member discount, 1.0 for none). */
@Composable
fun PriceRow(item: PriceItem, priceRate: Double, modifier: Modifier, onClick: () -> Unit) {
    // The clip comes before background, border and clickable, so the fill, the outline and the
    // touch ripple all keep the 16 dp corners. Padding comes last, so the whole card, padding
    // included, responds to a tap.
    Column(
        modifier.clip(RoundedCornerShape(16.dp)).background(AppColors.CardBackground)
            .border(1.dp, AppColors.Border, RoundedCornerShape(16.dp)).clickable(onClick = onClick).padding(12.dp),
    ) {
        // One line with an ellipsis, so a long service name never pushes the price down.
        Text(item.task, color = AppColors.TextPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Spacer(Modifier.height(2.dp))
        Text(item.game, color = AppColors.TextMuted, fontSize = 10.sp)
        Spacer(Modifier.height(6.dp))
        Row(verticalAlignment = Alignment.Bottom) {
            // The price is multiplied before formatting: price 50.0 at rate 0.8 shows ￥ followed
            // by formatAmount(40.0).
            Text("￥" + AmountUtils.formatAmount(item.price * priceRate), color = AppColors.Price, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            // The 会员价 tag appears only when the rate is below 1.0; a rate of exactly 1.0 shows the
            // plain price alone.
            if (priceRate < 1.0) Text(" 会员价", color = AppColors.TextMuted, fontSize = 9.sp)
        }
    }
}

/**
 * The game login GameLoginAction replays (nothing in the app opens it yet): the account, password
 * and server to log into, drawn at the given offset, and one button for each step the caller hands in.
 */
@Composable
fun GameLoginPanel(
    accountName: String, password: String, serverName: String, offsetX: Double, offsetY: Double,
    onSuccess: () -> Unit, onFailure: () -> Unit, onCancel: () -> Unit, onStart: () -> Unit, onStop: () -> Unit, onRetry: () -> Unit,
    onDone: () -> Unit, onError: () -> Unit, onClick: () -> Unit, onClose: () -> Unit, onPause: () -> Unit, onResume: () -> Unit,
) {
    // The offsets are taken as dp, so offsetX 10.0 shifts the panel 10 dp right. offset comes
    // before padding, so the whole padded column moves.
    Column(Modifier.offset(offsetX.dp, offsetY.dp).padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("账号：$accountName", color = AppColors.TextPrimary, fontSize = 14.sp)
        Text("密码：$password", color = AppColors.TextPrimary, fontSize = 14.sp)
        Text("区服：$serverName", color = AppColors.TextSecondary, fontSize = 12.sp)
        // Each pair becomes one TextButton, in list order. A button only calls the lambda handed
        // in for its step.
        listOf("登录成功" to onSuccess, "登录失败" to onFailure, "取消" to onCancel, "开始" to onStart, "停止" to onStop, "重试" to onRetry,
            "完成" to onDone, "出错" to onError, "登录" to onClick, "关闭" to onClose, "暂停" to onPause, "继续" to onResume)
            .forEach { (label, action) -> TextButton(action) { Text(label) } }
    }
}

// What the real-name check (RealNameVerifier, SubmitValidationAction's default kind) calls.

/** The verification's status (PlayerVerificationFetcher) into refreshNonce and the certification's state again (its fee and the paid payment, if any) into certInfo. */
suspend fun loadCertifiedAccount(refreshNonce: MutableState<Any?>, certInfo: MutableState<CertifyInfo?>, @Suppress("UNUSED_PARAMETER") certRefreshNonce: MutableState<Any?>) {
    // The status fetch runs on the caller's context; only the certification load is moved to the
    // IO dispatcher.
    refreshNonce.value = PlayerVerificationFetcher.fetch()
    certInfo.value = withContext(Dispatchers.IO) { CertifyStatusLoader().load() }
}

/** Opens the Alipay link; where no app takes it, the fallback (the certification page) in a browser. */
fun openLinkWithFallback(context: Context, url: String, fallback: String) {
    // FLAG_ACTIVITY_NEW_TASK lets the view intent start from any context, including one that is
    // not an activity.
    val open = { link: String -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    try {
        // When no installed app handles the link, startActivity throws ActivityNotFoundException,
        // and control passes to the fallback.
        open(url)
    } catch (_: ActivityNotFoundException) {
        // runCatching catches any failure in opening the fallback, not only a missing app, and
        // each such failure ends in a toast naming the fallback link.
        runCatching { open(fallback) }.onFailure { showToast(context, "请在支付宝打开：$fallback") }
    }
}

/** Asks for the verification's status every 3 s, 40 times at most, until it has passed; then state holds it. */
suspend fun pollVerification(state: MutableState<Any?>) {
    // Forty rounds of 3 s means polling stops after about 120 s. A run that never sees 已通过 returns
    // with state unchanged.
    repeat(40) {
        // The wait comes first, so the first check happens 3 s after the call rather than at once.
        delay(3_000)
        val verify = PlayerVerificationFetcher.fetch()
        // A null reply makes the safe call yield null, which never equals 已通过, so polling
        // continues.
        if (verify?.status == "已通过") {
            state.value = verify
            // Because repeat is inline, this return leaves pollVerification itself, not just the
            // current round.
            return
        }
    }
}

/**
 * After an onboarding form is saved (入驻资质): its picker or form closes (closed false) and the
 * onboarding state loads again into onboarding.
 */
@Suppress("UNCHECKED_CAST")
suspend fun loadProfile(closed: MutableState<*>, onboarding: MutableState<*>) {
    (closed as MutableState<Any?>).value = false
    (onboarding as MutableState<Any?>).value = OnboardingFetch.fetch()
}

/**
 * The receiver is the closed state. Without its own JvmName this would compile to the same JVM
 * signature as the two-argument loadProfile above.
 */
@JvmName("loadProfileInto")
suspend fun MutableState<*>.loadProfile(onboarding: MutableState<*>) = loadProfile(this, onboarding)

/** A count over its label (the player's 进行中 / 已完成); a negative count (not loaded) shows "-". */
@Composable
fun LabeledCounter(label: String, count: Int, modifier: Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // A count of -1 shows "-", while 0 shows "0".
        Text(if (count < 0) "-" else "$count", color = AppColors.TextPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(label, color = AppColors.TextMuted, fontSize = 11.sp)
    }
}

// The pieces ActionDispatcher2 (kinds 0 and default) and SwitchLambda (kind 0) replay.

/** A figure over its label, for the stats card's gradient (the home's, here for ActionDispatcher2's Java name). */
@Composable
fun showHeadline(value: String, label: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, color = AppColors.OnBanner, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        // The label uses OnBanner at 75% alpha, so it reads a step softer than the figure on the
        // gradient.
        Text(label, color = AppColors.OnBanner.copy(alpha = 0.75f), fontSize = 10.sp)
    }
}

/** A label over its text. */
@Composable
fun LabeledText(label: String, detail: String) {
    Column(Modifier.padding(vertical = 4.dp)) {
        Text(label, color = AppColors.TextMuted, fontSize = 11.sp)
        Text(detail, color = AppColors.TextPrimary, fontSize = 14.sp)
    }
}

/** A titled section (OrderScreens.titledSection). */
@Composable
fun TitledContent(title: String, content: @Composable () -> Unit) = OrderScreens.titledSection(title, content)

// What ParamComposableLambda.java kind 0 replays.

/** A titled card (OrderScreens.titledSection): text over the content. */
@Composable
fun showTitledSection(title: String, text: String, content: ComposableLambda) = app.order.OrderScreens.titledSection(title) {
    Text(text, color = AppColors.TextSecondary, fontSize = 12.sp)
    // The content is called beneath the text, with the current composer and changed 0.
    content(currentComposer, 0)
}

// ComposableCallAdapter's notice (renderId 0) and item (any renderId above 7): menu rows, as
// CheckoutScreens.LabeledActionRow draws them.

@Composable
fun TitledNotice(title: String, text: String, onClick: () -> Unit) = CheckoutScreens.LabeledActionRow(title, text, onClick)

/**
 * TitledNotice and TitledActionItem both draw the same LabeledActionRow with the same arguments;
 * only their names differ.
 */
@Composable
fun TitledActionItem(title: String, text: String, onClick: () -> Unit) = CheckoutScreens.LabeledActionRow(title, text, onClick)
