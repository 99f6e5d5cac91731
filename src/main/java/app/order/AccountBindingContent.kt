/*
 * Renders one of three Compose bodies, chosen by which constructor built the object: an email
 * binding form with a send-code button and a bind button, a menu of seven entries, or a complaint
 * card with reason chips, a detail field and cancel and submit buttons. Each constructor stores
 * five values into the same five fields, whose meaning depends on kind, and invoke casts them back
 * to the types its branch expects. Every branch first tests the low two bits of hash and may
 * return Unit early. Otherwise it opens its layout nodes in nested order and builds its click and
 * text handlers. Each handler object is created only when the slot value equals Composer.Empty or
 * a change check on its inputs returns true, and is then passed to h0.
 */
package app.order

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.home.HomeMenu
import app.theme.AppColors
import app.ui.AccountSettingsKt
import kotlinx.coroutines.CoroutineScope

// One class backs three composable bodies; kind selects which one invoke renders.
class AccountBindingContent : (Any?, Any?) -> Any? {
    /**
     * Fixed by the constructor as 0, 1 or 2; invoke sends every value other than 0 and 1 to the
     * complaint card branch.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the screen's CoroutineScope for kind 0, a click callback for kind 1, and a List of reason strings
     * for kind 2.
     */
    @JvmField
    val accountHolder: Any?

    @JvmField
    val context: Any?

    @JvmField
    val emailState: M.g0_2<Any?>

    /**
     * Holds the verification-code state for kind 0, the boosters callback for kind 1 and the
     * complaint detail state for kind 2. It is typed Any? because kind 1 stores a P1.a_2 here, so
     * invoke casts it separately in each branch. context and typeState are shared across kinds in
     * the same way.
     */
    @JvmField
    val codeState: Any?

    @JvmField
    val typeState: Any?

    constructor(
        emailState: M.g0_2<Any?>,
        codeState: M.g0_2<Any?>,
        typeState: M.g0_2<Any?>,
        context: Context,
        accountHolder: CoroutineScope,
    ) {
        // Kind 0: the code and type states, the Context and the CoroutineScope are all needed by
        // the send and bind requests below.
        kind = 0
        // The scope is only read in invoke, where it is cast back to CoroutineScope and passed to
        // MailCodeRequest and EmailBindRequest.
        this.accountHolder = accountHolder
        this.context = context
        this.emailState = emailState
        this.codeState = codeState
        this.typeState = typeState
    }

    /**
     * Kind 1: the four callbacks back the price list, companion, boosters and custom request
     * entries, in that order, through accountHolder, context, codeState and typeState. emailState
     * is only handed to the three StateClick entries.
     */
    constructor(
        accountHolder: P1.a_2,
        context: P1.a_2,
        codeState: P1.a_2,
        typeState: P1.a_2,
        emailState: M.g0_2<Any?>,
    ) {
        kind = 1
        this.accountHolder = accountHolder
        this.context = context
        this.codeState = codeState
        this.typeState = typeState
        this.emailState = emailState
    }

    /**
     * Kind 2: accountHolder lists the reason chips, emailState holds the selected reason,
     * codeState holds the detail text, context holds the cancel callback and typeState holds the
     * two-argument submit function.
     */
    constructor(
        accountHolder: List<*>,
        emailState: M.g0_2<Any?>,
        codeState: M.g0_2<Any?>,
        context: P1.a_2,
        typeState: (Any?, Any?) -> Any?,
    ) {
        kind = 2
        this.accountHolder = accountHolder
        this.emailState = emailState
        this.codeState = codeState
        this.context = context
        this.typeState = typeState
    }

    /**
     * p1 must be a Composer that is also an M.q_2, and hash must be a Number; other types fail the
     * casts with ClassCastException. Every branch returns Unit, whether it skips or renders.
     */
    override fun invoke(p1: Any?, hash: Any?): Any? {
        val modifier = Modifier
        val unit = Unit
        val empty = Composer.Empty
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // Skip the body when the composer says nothing changed.
                if (((((hash as Number).toInt()) and 3).inv().inv()) == 2) {
                    val composerImpl = composer as M.q_2
                    if (composerImpl.E()) {
                        composerImpl.S()
                        return unit
                    }
                }
                // A null email is passed to textField as is; no default text is substituted here.
                val email = emailState.value as String?
                val composerImpl = composer as M.q_2
                // Each X call with a fixed key in this method is paired with a q(false) before the
                // next widget call, and the handler lookup sits between them.
                composerImpl.X(200488717)
                var emailSetter = composerImpl.N()
                // The setter depends only on emailState, a val of this instance, so it is built
                // only while the slot still holds Composer.Empty and is never rebuilt afterwards.
                if (emailSetter === empty) {
                    emailSetter = TextStateUpdater(4, emailState)
                    composerImpl.h0(emailSetter)
                }
                val onEmailChange = emailSetter as (Any?) -> Any?
                composerImpl.q(false)
                AccountSettingsKt.textField(
                    email,
                    onEmailChange,
                    "邮箱地址",
                    false,
                    composerImpl,
                    432,
                    8
                )
                // The row holds the code box and the send button side by side; its b0 below pairs
                // with the q(true) after smallButton.
                val verticalAlignment = Y.b_2.k
                val rowPolicy = t.X_2.a(Arrangement.Start, verticalAlignment, composerImpl, 48)
                val rowKey = composerImpl.P
                val rowLocals = composerImpl.n()
                val rowModifier = Y.a_2.d(composerImpl, modifier)
                val nodeFactory = x0.i_2.b
                composerImpl.b0()
                // O picks m(nodeFactory) over k0(); the same test comes before every node opened
                // in this method.
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                val setMeasurePolicy = x0.i_2.e
                M.d_2.U(composerImpl, setMeasurePolicy, rowPolicy)
                val setLocals = x0.i_2.d
                M.d_2.U(composerImpl, setLocals, rowLocals)
                val setKeyHash = x0.i_2.f
                // C.j_2.q runs when O is true or when the slot value differs from P, as read into
                // rowKey before the node was opened.
                if (composerImpl.O || composerImpl.N() != rowKey) {
                    C.j_2.q(rowKey, composerImpl, rowKey, setKeyHash)
                }
                val setModifier = x0.i_2.c
                M.d_2.U(composerImpl, setModifier, rowModifier)
                val weighted = t.Z_2.a(1.0f)
                val boxPolicy = t.p_2.e(Y.b_2.a, false)
                val boxKey = composerImpl.P
                val boxLocals = composerImpl.n()
                val boxModifier = Y.a_2.d(composerImpl, weighted)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                M.d_2.U(composerImpl, setMeasurePolicy, boxPolicy)
                M.d_2.U(composerImpl, setLocals, boxLocals)
                if (composerImpl.O || composerImpl.N() != boxKey) {
                    C.j_2.q(boxKey, composerImpl, boxKey, setKeyHash)
                }
                M.d_2.U(composerImpl, setModifier, boxModifier)
                // The field is typed Any?, so codeState is cast here; kind 0 always stores an
                // M.g0_2 in it from its constructor.
                val codeField = codeState as M.g0_2<Any?>
                val code = codeField.value as String?
                composerImpl.X(2124348239)
                var codeSetter = composerImpl.N()
                if (codeSetter === empty) {
                    codeSetter = TextStateUpdater(5, codeField)
                    composerImpl.h0(codeSetter)
                }
                val onCodeChange = codeSetter as (Any?) -> Any?
                composerImpl.q(false)
                // The label reads "verification code"; the setter is bound to codeField, the same
                // state whose value was read just above.
                AccountSettingsKt.textField(
                    code,
                    onCodeChange,
                    "验证码",
                    false,
                    composerImpl,
                    432,
                    8
                )
                // Pairs with the box's b0, so the spacer and the send button that follow sit in
                // the row, not in the box.
                composerImpl.q(true)
                t.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.n(8f))
                val typeField = typeState as M.g0_2<Any?>
                // Shows the in-progress text while typeState holds "mailcode", and the send-code
                // text for any other value, null included.
                val sendLabel =
                    (if ((typeField.value as String?) == "mailcode") "发送中…" else "发验证码")
                composerImpl.X(-1210492170)
                val appContext = context as Context
                // MailCodeRequest is rebuilt when either i call returns true for the Context or
                // the scope, or when the slot is empty. emailState and typeField are vals of this
                // instance, so they need no check.
                val contextChanged = composerImpl.i(appContext)
                val holder = accountHolder as CoroutineScope
                // Kotlin's or evaluates both i calls even when the first one returns true, so both
                // inputs are checked on every pass.
                val sendChanged = contextChanged or composerImpl.i(holder)
                var sendClick = composerImpl.N()
                if (sendChanged || sendClick === empty) {
                    sendClick = MailCodeRequest(holder, emailState, appContext, typeField, 1)
                    composerImpl.h0(sendClick)
                }
                val onSend = sendClick as P1.a_2
                composerImpl.q(false)
                AccountSettingsKt.smallButton(sendLabel, onSend, composerImpl, 0)
                composerImpl.q(true)
                // Matches only "mail", so a "mailcode" value changes the send label but leaves
                // this one showing the bind text; each button has its own busy value.
                val submitLabel =
                    (if ((typeField.value as String?) == "mail") "提交中…" else "绑定邮箱")
                composerImpl.X(200513881)
                // Uses the same rebuild rule as the send handler, with the scope checked before
                // the Context; EmailBindRequest also receives typeState, emailState and codeState.
                val bindChanged = composerImpl.i(holder) or composerImpl.i(appContext)
                var bindClick = composerImpl.N()
                if (bindChanged || bindClick === empty) {
                    bindClick = EmailBindRequest(
                        holder,
                        typeState as M.g0_2<Any?>,
                        emailState,
                        codeState as M.g0_2<Any?>,
                        context as Context,
                        0
                    )
                    composerImpl.h0(bindClick)
                }
                val onBind = bindClick as P1.a_2
                composerImpl.q(false)
                // Called after the row's q(true), so the submit button sits outside the row.
                AccountSettingsKt.submitButton(submitLabel, false, onBind, composerImpl, 0, 2)
                return unit
            }
            // Seven entries in fixed order. Four wrap caller callbacks in ClickRelay and are
            // rebuilt when g reports that callback as changed; three use StateClick on emailState.
            1 -> {
                val composer = p1 as Composer
                // Same skip test as kind 0, whose inv().inv() cancels out. With hash 6, 6 and 3 =
                // 2, so E() is asked; with hash 7 the result is 3 and the body always runs.
                if ((((hash as Number).toInt()) and 3) == 2) {
                    val composerImpl = composer as M.q_2
                    if (composerImpl.E()) {
                        composerImpl.S()
                        return unit
                    }
                }
                val composerImpl = composer as M.q_2
                composerImpl.X(646648328)
                val onPriceList = accountHolder as P1.a_2
                // If the caller passes a new callback object and g returns true, the ClickRelay is
                // rebuilt. Each entry passes its own tag, from 4 to 7, to ClickRelay.
                val priceChanged = composerImpl.g(onPriceList)
                var priceClick = composerImpl.N()
                if (priceChanged || priceClick === empty) {
                    priceClick = ClickRelay(onPriceList, 4)
                    composerImpl.h0(priceClick)
                }
                val priceAction = priceClick as P1.a_2
                composerImpl.q(false)
                HomeMenu.menuItem("价格表 / 下单", "按游戏和大类选服务", priceAction, composerImpl, 54)
                composerImpl.X(646650216)
                val onCompanion = context as P1.a_2
                val companionChanged = composerImpl.g(onCompanion)
                var companionClick = composerImpl.N()
                if (companionChanged || companionClick === empty) {
                    companionClick = ClickRelay(onCompanion, 5)
                    composerImpl.h0(companionClick)
                }
                val companionAction = companionClick as P1.a_2
                composerImpl.q(false)
                HomeMenu.menuItem("陪玩", "语音连麦 / 双排上分", companionAction, composerImpl, 54)
                composerImpl.X(646652140)
                val onBoosters = codeState as P1.a_2
                val boostersChanged = composerImpl.g(onBoosters)
                var boostersClick = composerImpl.N()
                if (boostersChanged || boostersClick === empty) {
                    boostersClick = ClickRelay(onBoosters, 6)
                    composerImpl.h0(boostersClick)
                }
                val boostersAction = boostersClick as P1.a_2
                composerImpl.q(false)
                HomeMenu.menuItem("热门打手", "看全部打手资料与评价", boostersAction, composerImpl, 54)
                composerImpl.X(646654254)
                // No change check here: StateClick depends only on emailState, a val, so it is
                // built once when the slot is empty. The tags 26, 27 and 28 differ per entry.
                var subscriptionClick = composerImpl.N()
                if (subscriptionClick === empty) {
                    subscriptionClick = StateClick(26, emailState)
                    composerImpl.h0(subscriptionClick)
                }
                val subscriptionAction = subscriptionClick as P1.a_2
                composerImpl.q(false)
                HomeMenu.menuItem("游戏订阅", "兑换码 / 版本更新邮件", subscriptionAction, composerImpl, 438)
                composerImpl.X(646656360)
                val onCustom = typeState as P1.a_2
                val customChanged = composerImpl.g(onCustom)
                var customClick = composerImpl.N()
                if (customChanged || customClick === empty) {
                    customClick = ClickRelay(onCustom, 7)
                    composerImpl.h0(customClick)
                }
                val customAction = customClick as P1.a_2
                composerImpl.q(false)
                HomeMenu.menuItem("定制需求", "没有平台价就自己报价", customAction, composerImpl, 54)
                composerImpl.X(646658347)
                var membershipClick = composerImpl.N()
                if (membershipClick === empty) {
                    membershipClick = StateClick(27, emailState)
                    composerImpl.h0(membershipClick)
                }
                val membershipAction = membershipClick as P1.a_2
                composerImpl.q(false)
                HomeMenu.menuItem("会员中心", "月度 / 季度 / 年度", membershipAction, composerImpl, 438)
                composerImpl.X(646660301)
                var inviteClick = composerImpl.N()
                if (inviteClick === empty) {
                    inviteClick = StateClick(28, emailState)
                    composerImpl.h0(inviteClick)
                }
                val inviteAction = inviteClick as P1.a_2
                composerImpl.q(false)
                HomeMenu.menuItem("邀请有礼", "分享邀请码拿奖励", inviteAction, composerImpl, 438)
                return unit
            }
            else -> {
                val composer = p1 as Composer
                if ((((hash as Number).toInt()) and 3) == 2) {
                    val composerImpl = composer as M.q_2
                    if (composerImpl.E()) {
                        composerImpl.S()
                        return unit
                    }
                }
                // The card modifier is built before the column's b0 so that Y.a_2.d can take it as
                // the column modifier. It starts from full width and ends with 18f passed to
                // layout.a_2.f.
                val cardModifier = X1.i_2.f(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                    y.e_2.a(20f)
                )
                val cardColor = AppColors.cardBackground
                val shape = RectangleShape
                val paddedCard = androidx.compose.foundation.layout.a_2.f(
                    androidx.compose.foundation.a_2.b(cardModifier, cardColor, shape),
                    18f
                )
                // The column opened below is the outermost node of this branch; it is still open
                // when the closing s call runs at the end.
                val columnPolicy = t.v_2.a(Arrangement.Top, Y.b_2.m, composer, 0)
                val composerImpl = composer as M.q_2
                val columnKey = composerImpl.P
                val columnLocals = composerImpl.n()
                val columnModifier = Y.a_2.d(composer, paddedCard)
                val nodeFactory = x0.i_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                val setMeasurePolicy = x0.i_2.e
                M.d_2.U(composer, setMeasurePolicy, columnPolicy)
                val setLocals = x0.i_2.d
                M.d_2.U(composer, setLocals, columnLocals)
                val setKeyHash = x0.i_2.f
                if (composerImpl.O || composerImpl.N() != columnKey) {
                    C.j_2.q(columnKey, composerImpl, columnKey, setKeyHash)
                }
                val setModifier = x0.i_2.c
                M.d_2.U(composer, setModifier, columnModifier)
                // The title reads "file a complaint", in SemiBold at size 16.
                val titleSize = a.a_2.L(16)
                val titleWeight = FontWeight.SemiBold
                I.Y0_2.b(
                    "发起申诉", null, AppColors.textPrimary, titleSize, null, titleWeight, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026
                )
                t.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, 4f))
                val hintSize = a.a_2.L(11)
                // The hint tells the user that support weighs both sides' statements and that the
                // order moves into a disputed state.
                I.Y0_2.b(
                    "客服会综合双方陈述处理，订单会进入「纠纷中」",
                    null, AppColors.textHint, hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3078, 0, 131058
                )
                // spacing (10) and smallSpacing (6) are reused for the gaps between sections, the
                // chip row's spacedBy, the chip modifier below and the button row's spacedBy.
                // Changing one value therefore shifts several places.
                val spacing = 10f
                t.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, spacing))
                val smallSpacing = 6f
                val chipArrangement = Arrangement.spacedBy(smallSpacing.dp)
                val centerVertically = Y.b_2.j
                val chipRowPolicy = t.X_2.a(chipArrangement, centerVertically, composer, 6)
                val chipRowKey = composerImpl.P
                val chipRowLocals = composerImpl.n()
                val chipRowModifier = Y.a_2.d(composer, modifier)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                M.d_2.U(composer, setMeasurePolicy, chipRowPolicy)
                M.d_2.U(composer, setLocals, chipRowLocals)
                if (composerImpl.O || composerImpl.N() != chipRowKey) {
                    C.j_2.q(chipRowKey, composerImpl, chipRowKey, setKeyHash)
                }
                M.d_2.U(composer, setModifier, chipRowModifier)
                // This X wraps the whole loop and is paired with the q(false) after it. With an
                // empty list, the group and the row still open and close, leaving an empty row.
                composerImpl.X(-1098432430)
                // Each string gives one chip. Duplicate strings give separate chips, and both show
                // as selected when they match.
                for (reason in accountHolder as List<String>) {
                    // A chip is highlighted when its text equals emailState.value; a null
                    // selection matches no chip. Example: with reasons A and B and B selected, A
                    // gets chipBackground and B gets accent.
                    val chipBackground = androidx.compose.foundation.a_2.b(
                        X1.i_2.f(modifier, y.e_2.a(14f)),
                        if (reason == (emailState.value as String?)) AppColors.accent else AppColors.chipBackground,
                        shape
                    )
                    composerImpl.X(-2085088644)
                    // OptionSelect is rebuilt when g reports the reason string as changed or when
                    // the slot is empty; emailState is a val, so it is not checked.
                    val reasonChanged = composerImpl.g(reason)
                    var selectClick = composerImpl.N()
                    if (reasonChanged || selectClick === empty) {
                        selectClick = OptionSelect(reason, emailState, 3)
                        composerImpl.h0(selectClick)
                    }
                    val onSelect = selectClick as P1.a_2
                    composerImpl.q(false)
                    // onSelect is attached to chipBackground through a_2.f, then spacing and
                    // smallSpacing are passed to layout.a_2.g.
                    val chipModifier = androidx.compose.foundation.layout.a_2.g(
                        androidx.compose.foundation.a_2.f(chipBackground, false, null, onSelect, 7),
                        spacing,
                        smallSpacing
                    )
                    val chipPolicy = t.p_2.e(Y.b_2.a, false)
                    val chipKey = composerImpl.P
                    val chipLocals = composerImpl.n()
                    val chipContent = Y.a_2.d(composer, chipModifier)
                    val chipNodeFactory = x0.i_2.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(chipNodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    M.d_2.U(composer, x0.i_2.e, chipPolicy)
                    M.d_2.U(composer, x0.i_2.d, chipLocals)
                    val chipKeyHash = x0.i_2.f
                    if (composerImpl.O || composerImpl.N() != chipKey) {
                        C.j_2.q(chipKey, composerImpl, chipKey, chipKeyHash)
                    }
                    M.d_2.U(composer, x0.i_2.c, chipContent)
                    val chipTextSize = a.a_2.L(11)
                    // The text colour uses the same equality test as the background, so the two
                    // must be changed together or selected chips will mix colours.
                    I.Y0_2.b(
                        reason, null,
                        if (reason == (emailState.value as String?)) AppColors.onAccent else AppColors.textSecondary,
                        chipTextSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        3072, 0, 131058
                    )
                    // Pairs with the chip's b0. The q(false) below closes the loop's X, and the
                    // q(true) after it pairs with the chip row's b0.
                    composerImpl.q(true)
                }
                composerImpl.q(false)
                composerImpl.q(true)
                t.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, spacing))
                // Kind 2 stores the detail text state in codeState; a null value is passed to the
                // input as is.
                val detailState = codeState as M.g0_2<Any?>
                val detail = detailState.value as String?
                val fieldShape = y.e_2.a(14f)
                val fieldModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                composerImpl.X(378329875)
                var detailSetter = composerImpl.N()
                // Built once: TextInputUpdater depends only on detailState, which never changes
                // for this instance.
                if (detailSetter === empty) {
                    detailSetter = TextInputUpdater(27, detailState)
                    composerImpl.h0(detailSetter)
                }
                val onDetailChange = detailSetter as (Any?) -> Any?
                composerImpl.q(false)
                I.a0_2.a(
                    detail, onDetailChange, fieldModifier, false, false, null, null, ComplaintLambdas.placeholder,
                    null, null, null, null, null, false, null, null, null, false, 0, 3, null, fieldShape, null,
                    composer, 12583344, 805306368, 0, 5767032
                )
                val mediumSize = 12f
                t.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, mediumSize))
                val arrangementStart = Arrangement.Start
                // Places 10 dp between cancel and submit; both buttons are built from
                // t.Z_2.a(1.0f) and buttonHeight.
                val buttonRowPolicy = t.X_2.a(Arrangement.spacedBy(spacing.dp), centerVertically, composer, 6)
                val buttonRowKey = composerImpl.P
                val buttonRowLocals = composerImpl.n()
                val buttonRowModifier = Y.a_2.d(composer, modifier)
                val buttonNodeFactory = x0.i_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(buttonNodeFactory)
                } else {
                    composerImpl.k0()
                }
                val buttonSetMeasurePolicy = x0.i_2.e
                M.d_2.U(composer, buttonSetMeasurePolicy, buttonRowPolicy)
                val buttonSetLocals = x0.i_2.d
                M.d_2.U(composer, buttonSetLocals, buttonRowLocals)
                val buttonSetKeyHash = x0.i_2.f
                if (composerImpl.O || composerImpl.N() != buttonRowKey) {
                    C.j_2.q(buttonRowKey, composerImpl, buttonRowKey, buttonSetKeyHash)
                }
                val buttonSetModifier = x0.i_2.c
                M.d_2.U(composer, buttonSetModifier, buttonRowModifier)
                val cancelWeight = t.Z_2.a(1.0f)
                val buttonHeight = 44f
                val cancelBackground = androidx.compose.foundation.a_2.b(
                    X1.i_2.f(
                        androidx.compose.foundation.layout.c_2.f(cancelWeight, buttonHeight),
                        y.e_2.a(mediumSize)
                    ),
                    AppColors.chipBackground,
                    shape
                )
                composerImpl.X(-1098389604)
                // The cancel callback lives in context for kind 2. CancelRelay is rebuilt when g
                // reports it as changed or when the slot is empty.
                val onCancel = context as P1.a_2
                val cancelChanged = composerImpl.g(onCancel)
                var cancelClick = composerImpl.N()
                if (cancelChanged || cancelClick === empty) {
                    cancelClick = CancelRelay(onCancel, 2)
                    composerImpl.h0(cancelClick)
                }
                val cancelAction = cancelClick as P1.a_2
                composerImpl.q(false)
                val cancelModifier = androidx.compose.foundation.a_2.f(cancelBackground, false, null, cancelAction, 7)
                val center = Y.b_2.e
                val cancelPolicy = t.p_2.e(center, false)
                val cancelKey = composerImpl.P
                val cancelLocals = composerImpl.n()
                val cancelContent = Y.a_2.d(composer, cancelModifier)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(buttonNodeFactory)
                } else {
                    composerImpl.k0()
                }
                M.d_2.U(composer, buttonSetMeasurePolicy, cancelPolicy)
                M.d_2.U(composer, buttonSetLocals, cancelLocals)
                if (composerImpl.O || composerImpl.N() != cancelKey) {
                    C.j_2.q(cancelKey, composerImpl, cancelKey, buttonSetKeyHash)
                }
                M.d_2.U(composer, buttonSetModifier, cancelContent)
                val cancelTextSize = a.a_2.L(13)
                I.Y0_2.b(
                    "取消", null, AppColors.textSecondary, cancelTextSize, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3078, 0, 131058
                )
                // Pairs with the cancel box's b0, so the submit box opens as the row's second
                // child.
                composerImpl.q(true)
                val submitBackground = androidx.compose.foundation.a_2.b(
                    X1.i_2.f(
                        androidx.compose.foundation.layout.c_2.f(t.Z_2.a(1.0f), buttonHeight),
                        y.e_2.a(mediumSize)
                    ),
                    AppColors.accent,
                    shape
                )
                composerImpl.X(-1098376496)
                // In kind 2, typeState holds a two-argument function. ComplaintSubmit receives it
                // together with the selection and detail states, and is rebuilt only when g
                // reports the function as changed or when the slot is empty.
                val onSubmit = typeState as (Any?, Any?) -> Any?
                val submitChanged = composerImpl.g(onSubmit)
                var submitClick = composerImpl.N()
                if (submitChanged || submitClick === empty) {
                    submitClick = ComplaintSubmit(onSubmit, emailState, detailState, 0)
                    composerImpl.h0(submitClick)
                }
                val submitAction = submitClick as P1.a_2
                composerImpl.q(false)
                val submitModifier = androidx.compose.foundation.a_2.f(submitBackground, false, null, submitAction, 7)
                val submitPolicy = t.p_2.e(center, false)
                val submitKey = composerImpl.P
                val submitLocals = composerImpl.n()
                val submitContent = Y.a_2.d(composer, submitModifier)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(buttonNodeFactory)
                } else {
                    composerImpl.k0()
                }
                M.d_2.U(composer, buttonSetMeasurePolicy, submitPolicy)
                M.d_2.U(composer, buttonSetLocals, submitLocals)
                if (composerImpl.O || composerImpl.N() != submitKey) {
                    C.j_2.q(submitKey, composerImpl, submitKey, buttonSetKeyHash)
                }
                M.d_2.U(composer, buttonSetModifier, submitContent)
                val submitTextSize = a.a_2.L(13)
                I.Y0_2.b(
                    "提交申诉", null, AppColors.onAccent, submitTextSize, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3078, 0, 131058
                )
                // At this point the submit box, the button row and the card column are the nodes
                // still open, and s is called with three true flags.
                C.j_2.s(composerImpl, true, true, true)
                return unit
            }
        }
    }
}
