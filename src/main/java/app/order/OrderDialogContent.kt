/*
 * Renders three different pieces of dialog content from one class: the constructor that is called
 * picks a mode, and invoke switches on it. The seven untyped fields mean something different in
 * each mode, so each branch casts them back to the types its constructor stored. Mode 0 shows
 * phone and password inputs with a submit button. Mode 1 shows a row of two selectable employment
 * options with a note. Mode 2 shows a titled text field with cancel and submit buttons. Click and
 * change handlers are cached in composer slots and rebuilt only when the values they are keyed on
 * report a change.
 */
package app.order

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.api.OnboardingState
import app.theme.AppColors
import app.ui.SettingsWidgets
import kotlinx.coroutines.CoroutineScope

/**
 * The primary constructor is private, so mode and field contents can only be set through the three
 * public constructors, which pass exactly 0, 1 and 2.
 */
class OrderDialogContent private constructor(
    @JvmField val mode: Int,
    @JvmField val data: Any?,
    @JvmField val label: Any?,
    @JvmField val state: Any?,
    @JvmField val value: Any?,
    @JvmField val action: Any?,
    @JvmField val callback: Any?
) : (Any?, Any?) -> Any? {

    /**
     * Mode 0 layout: data is the screen's CoroutineScope, label the Context, state onDone, value the phone
     * state, action the password state and callback the status state.
     */
    constructor(
        phoneState: M.g0_2<Any?>,
        passwordState: M.g0_2<Any?>,
        statusState: M.g0_2<Any?>,
        onDone: () -> Unit,
        context: Context,
        holder: CoroutineScope
    ) : this(0, holder, context, onDone, phoneState, passwordState, statusState)

    /**
     * Mode 2 layout: data is the title, label the current text, state onCancel, value
     * onTextChange, action the placeholder and callback onSubmit. The delegation order differs
     * from the parameter order, so a swap here would feed the wrong casts in invoke.
     */
    constructor(
        title: String,
        text: String,
        onTextChange: (String) -> Unit,
        placeholder: String,
        onCancel: () -> Unit,
        onSubmit: () -> Unit
    ) : this(2, title, text, onCancel, onTextChange, placeholder, onSubmit)

    /**
     * Mode 1 layout: data is the screen's CoroutineScope, label the Context and state the nullable
     * OnboardingState. The three remaining states are only passed through to the selection
     * handler.
     */
    constructor(
        onboarding: OnboardingState?,
        holder: CoroutineScope,
        context: Context,
        valueState: M.g0_2<Any?>,
        actionState: M.g0_2<Any?>,
        callbackState: M.g0_2<Any?>
    ) : this(1, holder, context, onboarding, valueState, actionState, callbackState)

    /**
     * Takes the composer and the flags as untyped arguments and always returns Unit. Every branch
     * begins with the same skip test. When the low two bits of flags equal 2 (flags 2 or 6, but
     * not 3) and E() on the composer returns true, S() is called and nothing is emitted.
     */
    override fun invoke(m: Any?, flags: Any?): Any? {
        val rectangleShape = RectangleShape
        // Each cached-handler slot below is compared against this marker; a slot equal to it has
        // not stored a handler yet.
        val emptyMarker = Composer.Empty
        val modifier = Modifier

        // Any mode other than 0 and 1 falls into the else branch, which holds the mode 2 layout.
        when (mode) {
            0 -> {
                val composer = m as Composer
                if (((flags as Number).toInt() and 3) == 2) {
                    val skipping = composer as M.q_2
                    if (skipping.E()) {
                        skipping.S()
                        return Unit
                    }
                }
                // The state's value is cast to String, so the phone state must hold a non-null
                // String or the cast throws.
                val phoneState = value as M.g0_2<Any?>
                val contact = phoneState.value as String
                val composerImpl = composer as M.q_2
                // Each X call in this file is closed by a q(false) once the handler has been taken
                // from or stored in its slot. Keep those pairs balanced and in order when editing.
                composerImpl.X(200528696)
                var phoneSetter = composerImpl.N()
                // The setter is built only when the slot still holds Empty, with no changed check.
                // The first StateSetter stored at this position therefore keeps being reused even
                // if a different phone state is passed later.
                if (phoneSetter === emptyMarker) {
                    phoneSetter = StateSetter(6, phoneState)
                    composerImpl.h0(phoneSetter)
                }
                val onPhoneChange = phoneSetter as (String) -> Unit
                composerImpl.q(false)
                SettingsWidgets.LabeledInput(contact, onPhoneChange, "确认手机号", false, composerImpl, 432, 8)

                val passwordState = action as M.g0_2<Any?>
                val password = passwordState.value as String
                composerImpl.X(200531889)
                var passwordSetter = composerImpl.N()
                if (passwordSetter === emptyMarker) {
                    passwordSetter = StateSetter(7, passwordState)
                    composerImpl.h0(passwordSetter)
                }
                val onPasswordChange = passwordSetter as (String) -> Unit
                composerImpl.q(false)
                // Same pattern as the phone input, with its own key and StateSetter tag 7. It
                // passes true as the fourth argument where the phone input passes false.
                SettingsWidgets.LabeledInput(password, onPasswordChange, "确认密码", true, composerImpl, 3504, 0)

                // The label depends only on the status state. The exact string "cancel" picks the
                // first text, and any other value, including null through the String? cast, picks
                // the second.
                val confirmButtonText = if ((callback as M.g0_2<Any?>).value as String? == "cancel") "处理中…" else "确认注销"
                composerImpl.X(200536350)
                val holder = data as CoroutineScope
                // Uses the non-short-circuit or, so every i and g call runs on each pass. The
                // submit handler is keyed on the scope, the context and onDone only; the three
                // state objects it captures are not compared.
                val submitChanged = composerImpl.i(holder) or composerImpl.i(label as Context) or
                        composerImpl.g(state as () -> Unit)
                var submit = composerImpl.N()
                if (submitChanged || submit === emptyMarker) {
                    submit = SettingsAction(
                        callback as M.g0_2<Any?>,
                        value as M.g0_2<Any?>,
                        action as M.g0_2<Any?>,
                        state as () -> Unit,
                        label as Context,
                        holder
                    )
                    composerImpl.h0(submit)
                }
                val onSubmit = submit as () -> Unit
                composerImpl.q(false)
                // The second argument is the constant true, so the button gets the same value
                // whatever the status text shows.
                SettingsWidgets.PrimaryButton(confirmButtonText, true, onSubmit, composerImpl, 48, 0)
                val hintSize = p.X_2.c(modifier, 6, composerImpl, 10)
                I.Y0_2.b(
                    "有未完成订单、未结清余额或处理中纠纷时无法注销。",
                    null, AppColors.secondary, hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composerImpl, 3078, 0, 131058
                )
                return Unit
            }

            1 -> {
                val composer = m as Composer
                if (((flags as Number).toInt() and 3) == 2) {
                    val skipping = composer as M.q_2
                    if (skipping.E()) {
                        skipping.S()
                        return Unit
                    }
                }
                // The node sequence that follows recurs for every layout node in both files. It
                // runs b0, then m with the factory when O is true or k0 otherwise, then U calls
                // for the measure policy and local map, the hash step, and the modifier.
                val rowPolicy = t.X_2.a(Arrangement.spacedBy(8.dp), Y.b_2.j, composer, 6)
                val composerImpl = composer as M.q_2

                // Row node holding the employment options
                val rowHash = composerImpl.P
                val rowLocalMap = composerImpl.n()
                val rowModifier = Y.a_2.d(composer, modifier)
                val rowFactory = x0.i_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(rowFactory)
                } else {
                    composerImpl.k0()
                }
                M.d_2.U(composer, x0.i_2.e, rowPolicy)
                M.d_2.U(composer, x0.i_2.d, rowLocalMap)
                val rowSetHash = x0.i_2.f
                // The hash step runs when O is true or when the value read by N differs from the P
                // value captured before the node was opened.
                if (composerImpl.O || composerImpl.N() != rowHash) {
                    C.j_2.q(rowHash, composerImpl, rowHash, rowSetHash)
                }
                M.d_2.U(composer, x0.i_2.c, rowModifier)

                composerImpl.X(1034949166)
                val options = listOf(
                    Pair("fulltime", "全职"),
                    Pair("parttime", "兼职")
                )
                // The two fixed options are emitted in list order, and each gets its own box node
                // and click handler inside the loop.
                for (option in options) {
                    val value = option.first
                    val text = option.second
                    val onboarding = state as OnboardingState?
                    val isSelected = onboarding?.employment == value
                    // This one value is passed to y.e_2.a for both the background and the border,
                    // so editing it changes both together.
                    val corner = 12f
                    val optionBackground = androidx.compose.foundation.a_2.b(
                        X1.i_2.f(modifier, y.e_2.a(corner)),
                        if (isSelected) AppColors.primary else AppColors.surface,
                        rectangleShape
                    )
                    val borderWidth = 1f
                    val optionBorder = l1.s_2.C(
                        optionBackground,
                        borderWidth,
                        if (isSelected) AppColors.primary else AppColors.border,
                        y.e_2.a(corner)
                    )
                    composerImpl.X(1123885479)
                    val holder = data as CoroutineScope
                    // The handler is keyed on the scope, this option's key and the context. The
                    // onboarding state and the three passed-through states are not compared, so a
                    // cached handler keeps the states it captured.
                    val keyChanged = composerImpl.i(holder) or composerImpl.g(value)
                    val context = label as Context
                    val selectChanged = keyChanged or composerImpl.i(context)
                    var select = composerImpl.N()
                    if (selectChanged || select === emptyMarker) {
                        // this.value is the field state. A plain value here would be the loop's
                        // option key string, which shadows the field.
                        select = SettingsAction(
                            holder,
                            value,
                            context,
                            this.value as M.g0_2<Any?>,
                            action as M.g0_2<Any?>,
                            callback as M.g0_2<Any?>,
                            4
                        )
                        composerImpl.h0(select)
                    }
                    val onSelect = select as () -> Unit
                    composerImpl.q(false)
                    val optionModifier = androidx.compose.foundation.layout.a_2.g(
                        androidx.compose.foundation.a_2.f(optionBorder, false, null, onSelect, 7),
                        18f, 9f
                    )

                    // Box node for a single option
                    val boxPolicy = t.p_2.e(Y.b_2.a, false)
                    val boxHash = composerImpl.P
                    val boxLocalMap = composerImpl.n()
                    val boxModifier = Y.a_2.d(composer, optionModifier)
                    val boxFactory = x0.i_2.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(boxFactory)
                    } else {
                        composerImpl.k0()
                    }
                    M.d_2.U(composer, x0.i_2.e, boxPolicy)
                    M.d_2.U(composer, x0.i_2.d, boxLocalMap)
                    val boxSetHash = x0.i_2.f
                    if (composerImpl.O || composerImpl.N() != boxHash) {
                        C.j_2.q(boxHash, composerImpl, boxHash, boxSetHash)
                    }
                    M.d_2.U(composer, x0.i_2.c, boxModifier)
                    val textStyle = a.a_2.L(12)
                    I.Y0_2.b(
                        text, null, if (isSelected) AppColors.onPrimary else AppColors.textBody, textStyle, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
                    )
                    // Closes this option's box node before the next iteration opens another.
                    composerImpl.q(true)
                }
                // q(false) closes the X group opened before the loop, and q(true) then closes the
                // row node; the order mirrors how they were opened.
                composerImpl.q(false)
                composerImpl.q(true)
                t.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, 4f))
                val timeText = a.a_2.L(10)
                I.Y0_2.b(
                    "每月只能修改一次", null, AppColors.secondary, timeText, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3078, 0, 131058
                )
                return Unit
            }

            else -> {
                val composer = m as Composer
                if (((flags as Number).toInt() and 3) == 2) {
                    val skipping = composer as M.q_2
                    if (skipping.E()) {
                        skipping.S()
                        return Unit
                    }
                }
                // The item modifier chain is built before the column opens, because its
                // materialized form is what gets set on the column node.
                val itemModifier = androidx.compose.foundation.layout.a_2.f(
                    androidx.compose.foundation.a_2.b(
                        X1.i_2.f(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), y.e_2.a(20f)),
                        AppColors.card,
                        rectangleShape
                    ),
                    18f
                )
                // nodeFactory and the setter values fetched in this column step are reused below
                // for the button row and both button boxes.
                val columnPolicy = t.v_2.a(Arrangement.Top, Y.b_2.m, composer, 0)
                val composerImpl = composer as M.q_2

                // Column node
                val columnHash = composerImpl.P
                val columnLocalMap = composerImpl.n()
                val columnModifier = Y.a_2.d(composer, itemModifier)
                val nodeFactory = x0.i_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                val setMeasurePolicy = x0.i_2.e
                M.d_2.U(composer, setMeasurePolicy, columnPolicy)
                val setLocalMap = x0.i_2.d
                M.d_2.U(composer, setLocalMap, columnLocalMap)
                val setHash = x0.i_2.f
                if (composerImpl.O || composerImpl.N() != columnHash) {
                    C.j_2.q(columnHash, composerImpl, columnHash, setHash)
                }
                val setModifier = x0.i_2.c
                M.d_2.U(composer, setModifier, columnModifier)

                val textStyle = a.a_2.L(15)
                val fontWeight = FontWeight.SemiBold
                val titleColor = AppColors.textPrimary
                // data is cast to String as the title. It is non-null in mode 2 because the
                // constructor's title parameter is a non-null String.
                I.Y0_2.b(
                    data as String, null, titleColor, textStyle, null, fontWeight, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 199680, 0, 131026
                )
                // gap serves both 12f spacers and is also the corner value for both buttons, so
                // changing it changes spacing and button shape together.
                val gap = 12f
                t.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, gap))
                val fieldModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val fieldShape = y.e_2.a(14f)
                val placeholderText = action as String
                // The placeholder string is wrapped in a PlaceholderText lambda and passed through
                // U.b_2.b with a fixed key, rather than as a raw string.
                val placeholder = U.b_2.b(153479162, PlaceholderText(placeholderText, 1), composer)
                // label holds the current text and value the onTextChange callback, both as stored
                // by the mode 2 constructor.
                I.a0_2.a(
                    label as String, value as (String) -> Unit, fieldModifier, false, false, null, null, placeholder,
                    null, null, null, null, null, false, null, null, null, false, 0, 3, null, fieldShape, null,
                    composer, 12583296, 805306368, 0, 5767032
                )
                t.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, gap))

                // Row node with the cancel and submit buttons
                val buttonRowPolicy = t.X_2.a(Arrangement.spacedBy(10.dp), Y.b_2.j, composer, 6)
                val buttonRowHash = composerImpl.P
                val buttonRowLocalMap = composerImpl.n()
                val buttonRowModifier = Y.a_2.d(composer, modifier)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                M.d_2.U(composer, setMeasurePolicy, buttonRowPolicy)
                M.d_2.U(composer, setLocalMap, buttonRowLocalMap)
                if (composerImpl.O || composerImpl.N() != buttonRowHash) {
                    C.j_2.q(buttonRowHash, composerImpl, buttonRowHash, setHash)
                }
                M.d_2.U(composer, setModifier, buttonRowModifier)

                // The cancel and submit buttons are built from the same 1.0f argument, height 44f
                // and corner value; only the color, label and handler differ.
                val weightModifier = t.Z_2.a(1.0f)
                val buttonHeight = 44f
                val cancelBackground = androidx.compose.foundation.a_2.b(
                    X1.i_2.f(androidx.compose.foundation.layout.c_2.f(weightModifier, buttonHeight), y.e_2.a(gap)),
                    AppColors.surface,
                    rectangleShape
                )
                composerImpl.X(123859586)
                val onCancel = state as () -> Unit
                val cancelChanged = composerImpl.g(onCancel)
                var cancelClick = composerImpl.N()
                // The cancel wrapper is rebuilt only when g reports that onCancel changed, or on
                // first use. Submit follows the same rule with onSubmit, and the two sites pass
                // different tags, 25 and 26.
                if (cancelChanged || cancelClick === emptyMarker) {
                    cancelClick = InvokeAction(onCancel, 25)
                    composerImpl.h0(cancelClick)
                }
                val onCancelClick = cancelClick as () -> Unit
                composerImpl.q(false)
                val cancelModifier = androidx.compose.foundation.a_2.f(cancelBackground, false, null, onCancelClick, 7)
                val center = Y.b_2.e
                val cancelPolicy = t.p_2.e(center, false)
                val cancelHash = composerImpl.P
                val cancelLocalMap = composerImpl.n()
                val cancelMaterialized = Y.a_2.d(composer, cancelModifier)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                M.d_2.U(composer, setMeasurePolicy, cancelPolicy)
                M.d_2.U(composer, setLocalMap, cancelLocalMap)
                if (composerImpl.O || composerImpl.N() != cancelHash) {
                    C.j_2.q(cancelHash, composerImpl, cancelHash, setHash)
                }
                M.d_2.U(composer, setModifier, cancelMaterialized)
                val cancelTextSize = a.a_2.L(13)
                I.Y0_2.b(
                    "取消", null, AppColors.textBody, cancelTextSize, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 3078, 0, 131058
                )
                // Closes the cancel box so that the submit box opened next is its sibling in the
                // row, not its child.
                composerImpl.q(true)

                val submitBackground = androidx.compose.foundation.a_2.b(
                    X1.i_2.f(
                        androidx.compose.foundation.layout.c_2.f(t.Z_2.a(1.0f), buttonHeight),
                        y.e_2.a(gap)
                    ),
                    AppColors.primary,
                    rectangleShape
                )
                composerImpl.X(123872675)
                val onSubmit = callback as () -> Unit
                val submitChanged = composerImpl.g(onSubmit)
                var submitClick = composerImpl.N()
                if (submitChanged || submitClick === emptyMarker) {
                    submitClick = InvokeAction(onSubmit, 26)
                    composerImpl.h0(submitClick)
                }
                val onSubmitClick = submitClick as () -> Unit
                composerImpl.q(false)
                val submitModifier = androidx.compose.foundation.a_2.f(submitBackground, false, null, onSubmitClick, 7)
                val submitPolicy = t.p_2.e(center, false)
                val submitHash = composerImpl.P
                val submitLocalMap = composerImpl.n()
                val submitMaterialized = Y.a_2.d(composer, submitModifier)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                M.d_2.U(composer, setMeasurePolicy, submitPolicy)
                M.d_2.U(composer, setLocalMap, submitLocalMap)
                if (composerImpl.O || composerImpl.N() != submitHash) {
                    C.j_2.q(submitHash, composerImpl, submitHash, setHash)
                }
                M.d_2.U(composer, setModifier, submitMaterialized)
                val submitTextSize = a.a_2.L(13)
                I.Y0_2.b(
                    "提交", null, AppColors.onPrimary, submitTextSize, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 3078, 0, 131058
                )
                // closes the submit box, the button row and the column
                C.j_2.s(composerImpl, true, true, true)
                return Unit
            }
        }
    }
}
