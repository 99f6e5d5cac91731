/*
 * The player's account screens: applying, onboarding qualifications, the profile editor, the
 * deposit, the contract, real-name verification and the player's own prices. Each screen draws
 * inside SettingsPage. Remembered MutableState holds the loaded data, the typed text and the busy
 * flags, and a LaunchedEffect keyed on Unit, or on a reload key, fills them. Each button calls an
 * action object remembered per holder. That object receives the same states, so it can set the
 * busy flag, write results and start a reload. Several states are typed Any? and cast where read,
 * so each must hold the type its readers cast to.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.CertifyInfo
import app.api.ContractState
import app.api.HttpHelper
import app.api.DepositInfo
import app.api.OnboardingFetch
import app.api.PlayerProfile
import app.order.ActionSwitch
import app.order.ComposableFieldsLambda
import app.order.DataLoader
import app.order.ServiceActionWrapper
import app.order.FormFieldRenderer
import app.order.IdPhotoPickedLambda
import app.order.IdentityVerifyAction
import app.order.SubmitValidationAction
import app.order.PromptInputAction
import app.order.SubmitPaymentAction
import app.order.TransferStatesJob
import app.order.loadVerification
import app.api.PlayerProfileFull
import app.api.UserProfile
import app.api.PriceRow
import app.api.VerifyState
import app.boosterprofile.AmountUtils
import app.boosterprofile.CheckoutScreens
import app.order.RefreshCountsAndPrice
import app.order.SubmitFormCoroutine
import app.order.UploadLambda
import app.theme.AppColors
import kotlinx.coroutines.launch
import app.api.OnboardingState
import app.order.ImagePicker
import app.order.LaunchAction
import app.order.OrderDialogContent
import app.order.PanelContent
import app.order.ProfileFormContent
import app.order.ReviewFormContent

/**
 * 申请成为打手: LaunchAction's kind 5 runs ApplyPlayerAction, which puts the account's new summary
 * in summary (the frame then turns the player's) and closes the screen.
 */
@Composable
fun ApplyPlayerScreen(summary: MutableState<Any?>, onBack: () -> Unit) = SettingsPage("申请成为打手", onBack) { context, holder ->
    val applying = remember { mutableStateOf(false) }
    // Lists the steps that still remain after applying: real-name verification, the deposit and
    // the contract.
    Text("开通打手身份后可以在接单大厅接单；接单前还需完成实名认证、缴纳押金和签署接单协议。", color = AppColors.TextBody, fontSize = 13.sp)
    // Remembered per holder, so recompositions reuse one action. It is handed summary and onBack,
    // which is how an application changes the frame and leaves the screen.
    val apply = remember(holder) { LaunchAction(holder, applying, context, onBack, summary) }
    // The label follows applying, which the action is also handed.
    SubmitButton(if (applying.value) "提交中…" else "提交申请") { apply() }
}

/** A section's title on the player's setup screens. */
@Composable
private fun SectionTitle(title: String) =
    Text(title, Modifier.padding(top = 8.dp), color = AppColors.TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)

/** Android's picker for one image; ImagePicker (kind: its size cap) keeps the bytes in shot. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun imagePicker(context: Context, shot: MutableState<ByteArray?>, kind: Int) =
    rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), remember { ImagePicker(context, shot, kind) } as (Uri?) -> Unit)

/**
 * 入驻资质: the onboarding state (OnboardingFetch) in its sections: the employment type
 * (OrderDialogContent mode 1 under 修改), the education (ReviewFormContent), the game levels
 * (ProfileFormContent) and the daily reports (PanelContent kind 1). busy names the action that runs
 * ("emp", "edu", "game"); a form saved closes picking and loads the onboarding state again.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun OnboardingScreen(onBack: () -> Unit) = SettingsPage("入驻资质", onBack) { context, holder ->
    val onboarding = remember { mutableStateOf<Any?>(null) }
    // state stays null until the fetch returns, and every section receives null until then.
    LaunchedEffect(Unit) { onboarding.value = OnboardingFetch.fetch() }
    val state = onboarding.value as OnboardingState?
    val busy = remember { mutableStateOf<Any?>("") }
    // Holds a Boolean as Any?, which is why it is compared with == true.
    val picking = remember { mutableStateOf<Any?>(false) }
    // List(6) calls remember six times in the same order on every composition, so texts[i] keeps
    // its own state. Indices 0–3 go to the education form and 4–5 to the game levels.
    val texts = List(6) { remember { mutableStateOf("") } }
    SectionTitle("工作类型")
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Empty when state is still null.
        val employment = state?.employment.orEmpty()
        // fulltime and parttime show as 全职 and 兼职. Any other value shows unchanged, and an empty
        // one shows 未选择.
        Text(mapOf("fulltime" to "全职", "parttime" to "兼职")[employment] ?: employment.ifEmpty { "未选择" }, Modifier.weight(1f), color = AppColors.TextBody)
        // Flips picking; any value that is not true becomes true.
        TextButton({ picking.value = picking.value != true }) { Text("修改") }
    }
    if (picking.value == true) {
        // Rebuilt when holder or state changes, so a reloaded state gets a fresh dialog; it is
        // invoked by hand with the current composer.
        remember(holder, state) { composableLambdaInstance(-1526071338, true, OrderDialogContent(state, holder, context, busy, picking, onboarding)) }(currentComposer, 0)
    }
    SectionTitle("学历")
    // Kind 0 gives the education photo its own size cap.
    val eduShot = remember { mutableStateOf<ByteArray?>(null) }
    // The same busy, picking and onboarding objects go to both forms under different cast types;
    // only the static type differs. The shared onboarding state is how a saved form reloads the
    // screen.
    ReviewFormContent(
        state, texts[0], texts[1], texts[2], texts[3], imagePicker(context, eduShot, 0), context, holder, eduShot,
        busy as MutableState<String>, picking as MutableState<String>, onboarding as MutableState<Boolean>,
    )
    SectionTitle("游戏等级")
    // Kind 1 sets the level screenshot's size cap.
    val levelShot = remember { mutableStateOf<ByteArray?>(null) }
    // The third field is a fresh state that no other part of this screen reads.
    ProfileFormContent(
        state, texts[4], texts[5], remember { mutableStateOf("") }, imagePicker(context, levelShot, 1), context, holder, levelShot,
        busy as MutableState<String>, picking as MutableState<Boolean>, onboarding as MutableState<Boolean>,
    )
    SectionTitle("日报")
    // Rebuilt whenever state changes and invoked directly.
    remember(state) { PanelContent(1, state) }()
}

/**
 * 编辑资料: the account's card (ComposableFieldsLambda), the player's counts (RefreshCountsAndPrice
 * through ServiceActionWrapper's counters), the profile in the editor's fields (CheckoutScreens.refreshState), 接陪玩 (UploadLambda kind 0), the three photos through Android's
 * picker, and 保存资料 through SubmitFormCoroutine, which loads the profile again once saved.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun EditProfileScreen(user: UserProfile, onBack: () -> Unit) = SettingsPage("编辑资料", onBack) { context, holder ->
    val profile = remember { mutableStateOf<Any?>(null) }
    // Seven text states that match the seven labels below by index, from 打手昵称 at 0 to 设备说明 at 6.
    val fields = List(7) { remember { mutableStateOf("") } }
    val peiwan = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(true) }
    val saving = remember { mutableStateOf(false) }
    // counts[0] is in progress and counts[1] is completed; both stay null until loaded.
    val counts = List(2) { remember { mutableStateOf<Int?>(null) } }
    val available = remember { mutableStateOf<Double?>(null) }
    // The profile load runs first, and the counts and available amount start only after it
    // returns, since both are in one effect.
    LaunchedEffect(Unit) {
        CheckoutScreens.refreshState(profile, fields[0], fields[1], fields[2], fields[3], fields[4], fields[5], fields[6], peiwan, loading)
        RefreshCountsAndPrice(counts[0], counts[1], available)
    }
    // Rebuilt only when user changes.
    remember(user) { ComposableFieldsLambda(user, 0, 0, 0, Modifier, 0) as @Composable () -> Unit }()
    Row {
        // A count still null is passed as -1.
        for ((label, count) in listOf("进行中" to counts[0].value, "已完成" to counts[1].value)) {
            (ServiceActionWrapper(label, count ?: -1, Modifier.weight(1f), 0, 1) as @Composable () -> Unit)()
        }
    }
    // Shows - until the available amount loads.
    Text("可提现 ￥" + (available.value?.let { AmountUtils.formatAmount(it) } ?: "-"), color = AppColors.TextSecondary, fontSize = 12.sp)
    (profile.value as PlayerProfileFull?)?.certMissing?.takeIf { it.isNotEmpty() }?.let {
        // Shown only when certMissing is non-empty, with the items joined by 、.
        Text("资料还缺：" + it.joinToString("、"), color = AppColors.TextMuted, fontSize = 12.sp)
    }
    // The label index picks the matching field, so the order of this list must follow fields.
    listOf("打手昵称", "手机号", "微信", "常玩游戏", "一句话介绍", "直播间链接", "设备说明").forEachIndexed { i, label ->
        LabeledText(fields[i].value, { fields[i].value = it }, label)
    }
    // The busy flag for the 接陪玩 toggle, shared with its action.
    val switching = remember { mutableStateOf(false) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text("接陪玩", Modifier.weight(1f), color = AppColors.TextBody)
        // The Switch draws peiwan.value, so it changes position only when that state is written;
        // UploadLambda is handed peiwan.
        Switch(peiwan.value, remember(holder) { UploadLambda(holder, switching, context, peiwan) } as (Boolean) -> Unit)
    }
    // Kind 2 sets the size cap for all three photos.
    val photos = List(3) { remember { mutableStateOf<ByteArray?>(null) } }
    // One picker per photo, registered in the same order on every composition; a label switches to
    // 已选 once its bytes are set.
    listOf("头像", "环境照片", "设备照片").forEachIndexed { i, label ->
        val picker = imagePicker(context, photos[i], 2)
        // Limits the picker to images.
        FieldButton(if (photos[i].value == null) "选择$label" else "已选$label（可重选）") { picker.launch("image/*") }
    }
    SubmitButton(if (saving.value) "保存中…" else "保存资料") {
        holder.launch {
            // The save is handed every field, the switch, the three photos, and profile and
            // loading, so it can reload the profile afterwards.
            SubmitFormCoroutine(
                context, saving, fields[0], fields[1], fields[2], fields[3], fields[4], fields[5], fields[6], peiwan,
                photos[0], photos[1], photos[2], profile, loading,
            )
        }
    }
}

/** A field with the placeholder one of the prompt holders draws (PromptInputAction, FormFieldRenderer). */
@Suppress("UNCHECKED_CAST")
@Composable
private fun HintField(state: MutableState<String>, hint: Any, isPassword: Boolean = false) = OutlinedTextField(
    state.value, { state.value = it }, Modifier.fillMaxWidth(), placeholder = hint as @Composable () -> Unit, singleLine = true,
    visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
)

/** A box to tick with its label; the whole row ticks it. */
@Composable
private fun TickRow(state: MutableState<Boolean>, label: String) =
    Row(Modifier.toggleable(state.value) { state.value = it }, verticalAlignment = Alignment.CenterVertically) {
        // The box has no handler of its own; taps go to the row's toggleable.
        Checkbox(state.value, null)
        Text(label, color = AppColors.TextBody, fontSize = 13.sp)
    }

/**
 * 押金: what is paid and required (DataLoader: the deposit and the player's status); 支付宝缴纳
 * is ActionSwitch's default (DepositPayTask), which loads both again whatever Alipay answers.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DepositScreen(onBack: () -> Unit) = SettingsPage("押金", onBack) { context, holder ->
    val profile = remember { mutableStateOf<PlayerProfile?>(null) }
    // Stays null until DataLoader fills it; the screen returns early on null.
    val deposit = remember { mutableStateOf<DepositInfo?>(null) }
    val loading = remember { mutableStateOf(true) }
    val paying = remember { mutableStateOf(false) }
    // DataLoader receives both states and the loading flag and is run once.
    LaunchedEffect(Unit) { DataLoader(profile, deposit, loading).run() }
    val info = deposit.value
    // Returns early with the status text, so nothing below is drawn without deposit info.
    if (info == null) return@SettingsPage Text(if (loading.value) "加载中…" else "押金信息加载失败", color = AppColors.TextMuted)
    Text("已缴 ￥${AmountUtils.formatAmount(info.balance)} / 需缴 ￥${AmountUtils.formatAmount(info.required)}", color = AppColors.TextPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    // Shown only when the player's status carries a non-empty message.
    profile.value?.gateMessage?.takeIf { it.isNotEmpty() }?.let { Text(it, color = AppColors.TextSecondary, fontSize = 12.sp) }
    // When the deposit is paid in full, no pay button is drawn.
    if (info.paid) Text("押金已缴足", color = AppColors.TextBody)
    else {
        // context must be an Activity, or the cast throws; the action is remembered per holder.
        val pay = remember(holder) { ActionSwitch(holder, context, paying, context as Activity, deposit, profile) as () -> Unit }
        // The button shows topUp, which is not computed here from balance and required.
        SubmitButton(if (paying.value) "支付中…" else "支付宝缴纳 ￥${AmountUtils.formatAmount(info.topUp)}") { pay() }
    }
}

/**
 * 签约合同: the terms (TransferStatesJob: loadContract through loadAccountInfo) and, until it is signed, the
 * signature and the ticked terms; 签署协议 is SubmitPaymentAction's kind 0 (submitText), which loads
 * the contract again once it is signed.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ContractScreen(onBack: () -> Unit) = SettingsPage("签约合同", onBack) { context, holder ->
    val contract = remember { mutableStateOf<Any?>(null) }
    // Starts true, so the loading text shows until TransferStatesJob first finishes.
    val reloading = remember { mutableStateOf(true) }
    LaunchedEffect(Unit) { TransferStatesJob(contract, reloading).run() }
    val state = contract.value as ContractState?
    if (state == null) return@SettingsPage Text(if (reloading.value) "加载中…" else "协议加载失败", color = AppColors.TextMuted)
    // Numbering starts at 1: terms [a, b] show "1. a" and "2. b".
    state.terms.forEachIndexed { i, term -> Text("${i + 1}. $term", color = AppColors.TextBody, fontSize = 13.sp) }
    // Once signed, the screen ends with the signer and time, and the form is not drawn.
    if (state.signed) return@SettingsPage Text("已签署 · ${state.signer} · ${state.signedAt}", color = AppColors.TextPrimary)
    // Only a note; the form below is still drawn when the account is unverified.
    if (!state.verified) Text("签署前需先完成实名认证，签名要和实名一致", color = AppColors.TextMuted, fontSize = 12.sp)
    // These states are created only after the contract loads unsigned. When it turns signed they
    // leave composition and their values are lost.
    val signature = remember { mutableStateOf("") }
    val agreed = remember { mutableStateOf(false) }
    val signing = remember { mutableStateOf(false) }
    // The placeholder is the PROMPT_12 holder.
    HintField(signature, PromptInputAction.PROMPT_12)
    TickRow(agreed, "我已阅读并同意以上条款")
    // The action is handed contract and reloading, which is how a signature reloads the terms.
    val sign = remember(holder) { SubmitPaymentAction(context, holder, signature, agreed, signing, contract, reloading) as () -> Unit }
    SubmitButton(if (signing.value) "签署中…" else "签署协议") { sign() }
}

/**
 * 实名认证: the verification's status, the face certification in Alipay (SubmitValidationAction's
 * default → RealNameVerifier, with the real name and ID number typed below and the account's phone)
 * and the ID photo verification (IdentityVerifyAction → PaymentSubmitTask); both load the status and
 * the certification's settings again (loadCertifiedAccount, which loadVerification runs when the screen opens).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun VerifyScreen(phone: String, onBack: () -> Unit) = SettingsPage("实名认证", onBack) { context, holder ->
    val verify = remember { mutableStateOf<Any?>(null) }
    val certify = remember { mutableStateOf<CertifyInfo?>(null) }
    // Shared by the initial load and both verification actions.
    val nonce = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(Unit) { loadVerification(verify, certify, nonce) }
    // texts[0] and texts[1] are the two fields below; texts[2] has no field and is passed only to
    // IdentityVerifyAction.
    val texts = List(3) { remember { mutableStateOf("") } }
    // busy[0] belongs to the face certification and busy[1] to the ID photo.
    val busy = List(2) { remember { mutableStateOf(false) } }
    (verify.value as VerifyState?)?.let {
        Text("认证状态：" + it.status, color = AppColors.TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        // Drawn in the danger colour, and only when a reason is present.
        if (it.rejectReason.isNotEmpty()) Text(it.rejectReason, color = AppColors.danger, fontSize = 12.sp)
    }
    // This section appears only once certify has loaded with enabled true.
    certify.value?.takeIf { it.enabled }?.let {
        SectionTitle("支付宝刷脸认证")
        Text("认证费 ￥" + AmountUtils.formatAmount(it.fee), color = AppColors.TextMuted, fontSize = 12.sp)
        // Seeded from phone once; remember has no key, so a later phone value does not reach it.
        val mobile = remember { mutableStateOf(phone) }
        // It reads the two typed fields, texts[0] and texts[1], so the face flow uses the same
        // name and number as the photo flow.
        val start = remember(holder) { SubmitValidationAction(context, holder, texts[0], texts[1], busy[0], certify, verify, mobile, nonce, 2) as () -> Unit }
        SubmitButton(if (busy[0].value) "处理中…" else "去支付宝刷脸认证") { start() }
    }
    SectionTitle("证件照认证")
    HintField(texts[0], PromptInputAction.PROMPT_10)
    HintField(texts[1], PromptInputAction.PROMPT_11)
    val photo = remember { mutableStateOf<ByteArray?>(null) }
    val photoName = remember { mutableStateOf("") }
    // The callback is handed photo and photoName and is remembered once.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), remember { IdPhotoPickedLambda(context, photo, photoName) })
    // Limits the picker to images.
    FieldButton(if (photo.value == null) "选择证件照" else "已选证件照（可重选）") { picker.launch("image/*") }
    val agreed = remember { mutableStateOf(false) }
    TickRow(agreed, "同意平台核验以上身份信息")
    // The action is handed verify, certify and nonce, which is how a submission refreshes the
    // status shown above.
    val submit = remember(holder) {
        IdentityVerifyAction(context, holder, photo, texts[0], texts[1], agreed, busy[1], texts[2], verify, certify, nonce) as () -> Unit
    }
    SubmitButton(if (busy[1].value) "提交中…" else "提交证件照认证") { submit() }
}

/**
 * 我的价目: the player's own prices, loaded again whenever a saved price moves the reload key;
 * saving one with the login password (SubmitValidationAction kind 1 → CreateOrderCoroutine →
 * HttpHelper.savePlayerPrice) and importing a price sheet through Android's picker (UploadLambda kind 1).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MyPricesScreen(onBack: () -> Unit) = SettingsPage("我的价目", onBack) { context, holder ->
    val prices = remember { mutableStateOf<Any?>(null) }
    // Two Long states that start at 0. keys[0] is the price list's effect key, and both are handed
    // to the save.
    val keys = List(2) { remember { mutableStateOf<Any?>(0L) } }
    // A null fetch result is stored as an empty list, which shows 还没有自己的价格.
    LaunchedEffect(keys[0].value) { prices.value = HttpHelper.fetchPrices().orEmpty() }
    val texts = List(4) { remember { mutableStateOf("") } }
    val saving = remember { mutableStateOf(false) }
    HintField(texts[0], FormFieldRenderer.variant17)
    HintField(texts[1], FormFieldRenderer.variant18)
    HintField(texts[2], FormFieldRenderer.variant21)
    // The fourth field is masked as a password.
    HintField(texts[3], FormFieldRenderer.variant20, isPassword = true)
    // The arguments go in a different order from the drawn fields: texts[2] first, then texts[0],
    // texts[1] and the password texts[3].
    val save = remember(holder) { SubmitValidationAction(context, holder, texts[2], texts[0], texts[1], texts[3], saving, keys[0], keys[1], 1) as () -> Unit }
    SubmitButton(if (saving.value) "保存中…" else "保存价格") { save() }
    // Holds a String that replaces the import button's label when non-empty; UploadLambda receives
    // it and prices under other static types.
    val importing = remember { mutableStateOf("") }
    val picker = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
        remember(holder) { UploadLambda(context, holder, importing as MutableState<Boolean>, prices as MutableState<String?>) } as (Uri?) -> Unit,
    )
    // An empty importing value shows the default 从截图导入 label.
    FieldButton(importing.value.ifEmpty { "从截图导入" }) { picker.launch("image/*") }
    SectionTitle("我的价格")
    // prices holds Any?, read here as the loaded rows.
    val rows = prices.value as List<PriceRow>?
    when {
        // null means the first fetch has not returned yet.
        rows == null -> Text("加载中…", color = AppColors.TextMuted)
        rows.isEmpty() -> Text("还没有自己的价格", color = AppColors.TextMuted)
        else -> rows.forEach {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Game and task take the width left over, with the price at the right.
                Text(it.game + " · " + it.task, Modifier.weight(1f), color = AppColors.TextBody, fontSize = 13.sp)
                Text("￥" + AmountUtils.formatAmount(it.price), color = AppColors.TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}
