/*
 * Gives three review-related composable bodies behind one two-argument function. The constructor
 * that runs fixes `variant`, and invoke dispatches on it. Variant 0 passes an Order, a Boolean
 * holder and two cached callbacks to OrderScreens.accountSection. Variant 1 caches a SubmitHandler
 * and calls OrderScreens.actionSection. Variant 2 lays out a card with a title, five star buttons,
 * a comment field and cancel and submit buttons. The four fields are typed Any? and their contents
 * differ per constructor, so each branch casts them to what its own constructor stored. Each
 * branch starts with the same skip check, and each callback is rebuilt only when its key checks
 * report a change or the slot holds Composer.Empty.
 */
package app.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.api.Order
import kotlinx.coroutines.CoroutineScope
import theme.Palette

// Shared composable body for three review screens; variant selects which one runs.
class ReviewPanel : (Any?, Any?) -> Any? {
    /**
     * Only the values 0, 1 and 2 are ever assigned. Any value other than 0 or 1 takes the else
     * branch.
     */
    val variant: Int
    /**
     * The type held here depends on the constructor. Variant 0 stores a Boolean holder, variant 1
     * a SnapshotStateList and variant 2 the rating holder.
     */
    val ratingState: Any?
    val viewModel: Any?
    val textState: Any?
    val navigator: Any?

    constructor(navigator: SnackbarHostState, ratingState: SnapshotStateList<Any?>, viewModel: CoroutineScope, textState: Order) {
        // This constructor stores a SnapshotStateList in ratingState and the Order in textState, and branch 1
        // reads them as those types despite the field names.
        variant = 1
        this.ratingState = ratingState
        this.viewModel = viewModel
        this.textState = textState
        this.navigator = navigator
    }

    /**
     * The skip check is repeated in every branch rather than done once before the when. It fires
     * when changed and 3 equals 2 and E() returns true. For example, changed = 2 qualifies, while
     * 3 gives 3 and does not.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val unit = Unit
        // This is the sentinel that each cached-callback check below compares against with ===.
        val empty = Composer.Empty
        when (variant) {
            0 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val current = composer as M.q_2
                    if (current.E()) {
                        current.S()
                        return unit
                    }
                }
                val items = OrderScreens.defaultItems
                val rating = ratingState as M.g0_2<Any?>
                // The rating holder must contain a Boolean here, or the cast throws.
                val checked = rating.value as Boolean
                val composerImpl = composer as M.q_2
                composerImpl.X(-1855858107)
                val ratingChanged = composerImpl.g(rating)
                var toggle = composerImpl.N()
                // The toggle is rebuilt when g(rating) reports true or the slot is still empty.
                // Each callback block opens with X(key) and closes with q(false).
                if (ratingChanged || toggle === empty) {
                    toggle = StateAction(12, rating)
                    composerImpl.h0(toggle)
                }
                val onToggle = toggle as P1.a_2
                composerImpl.q(false)
                composerImpl.X(-1855856085)
                val scope = viewModel as CoroutineScope
                val scopeChanged = composerImpl.i(scope)
                var dismiss = composerImpl.N()
                if (scopeChanged || dismiss === empty) {
                    // The dismiss action captures the scope and the snackbar host, but only the
                    // scope is passed to i() as a key.
                    dismiss = ScopeAction(scope, 1, navigator as SnackbarHostState)
                    composerImpl.h0(dismiss)
                }
                val onDismiss = dismiss as (Any?) -> Any?
                composerImpl.q(false)
                // The Boolean read above is passed as a plain value, while onToggle keeps the
                // holder itself.
                OrderScreens.accountSection(textState as Order, checked, onToggle, onDismiss, composerImpl, 8)
                return unit
            }
            1 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val current = composer as M.q_2
                    if (current.E()) {
                        current.S()
                        return unit
                    }
                }
                val composerImpl = composer as M.q_2
                composerImpl.X(-1855835356)
                val scope = viewModel as CoroutineScope
                val scopeChanged = composerImpl.i(scope)
                val order = textState as Order
                // The non-short-circuit `or` makes every key check run on every pass, so i(order)
                // and g(panelState) are still called even after scopeChanged is already true.
                val orderChanged = scopeChanged or composerImpl.i(order)
                val panelState = ratingState as SnapshotStateList<Any?>
                val anyChanged = orderChanged or composerImpl.g(panelState)
                var submit = composerImpl.N()
                if (anyChanged || submit === empty) {
                    // A change in any of the three keys, or an empty slot, produces a new
                    // SubmitHandler that captures all four fields.
                    submit = SubmitHandler(navigator as SnackbarHostState, panelState, scope, order)
                    composerImpl.h0(submit)
                }
                val onSubmit = submit as (Any?) -> Any?
                composerImpl.q(false)
                OrderScreens.actionSection(panelState, onSubmit, composerImpl, 0)
                return unit
            }
            else -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val current = composer as M.q_2
                    if (current.E()) {
                        current.S()
                        return unit
                    }
                }
                val modifier = Modifier
                // The card is built by a chain of c_2.d with 1.0f, X1.i_2.f with a 20f shape, a
                // Palette.cardBackground background and then 18f through a_2.f.
                val cardModifier = X1.i_2.f(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), y.e_2.a(20f))
                val cardColor = Palette.cardBackground
                val rectangle = RectangleShape
                val paddedCard = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.a_2.b(cardModifier, cardColor, rectangle),
                        18f)
                // Card column
                val columnPolicy = t.v_2.a(Arrangement.Top, Y.b_2.m, composer, 0)
                val composerImpl = composer as M.q_2
                val columnHash = composerImpl.P
                val columnLocals = composerImpl.n()
                val columnModifier = Y.a_2.d(composer, paddedCard)
                val factory = x0.i_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(factory)
                } else {
                    composerImpl.k0()
                }
                val setPolicy = x0.i_2.e
                M.d_2.U(composer, setPolicy, columnPolicy)
                val setLocals = x0.i_2.d
                M.d_2.U(composer, setLocals, columnLocals)
                val setHash = x0.i_2.f
                if (composerImpl.O || composerImpl.N() != columnHash) {
                    C.j_2.q(columnHash, composerImpl, columnHash, setHash)
                }
                val setModifier = x0.i_2.c
                M.d_2.U(composer, setModifier, columnModifier)
                val titleSize = a.a_2.L(16)
                val titleWeight = FontWeight.SemiBold
                I.Y0_2.b("评价这单", null, Palette.textPrimary, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 199686, 0, 131026)
                // The same 10f serves as the vertical gap between sections and, through gap.dp, as
                // the horizontal spacing between the two buttons.
                val gap = 10f
                t.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, gap))
                // Star rating row
                val starSpacing = Arrangement.spacedBy(6.dp)
                val top = Y.b_2.j
                // Stars in this row are separated by 6.dp and aligned with Y.b_2.j.
                val starRowPolicy = t.X_2.a(starSpacing, top, composer, 6)
                val starRowHash = composerImpl.P
                val starRowLocals = composerImpl.n()
                val starRowModifier = Y.a_2.d(composer, modifier)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(factory)
                } else {
                    composerImpl.k0()
                }
                M.d_2.U(composer, setPolicy, starRowPolicy)
                M.d_2.U(composer, setLocals, starRowLocals)
                if (composerImpl.O || composerImpl.N() != starRowHash) {
                    C.j_2.q(starRowHash, composerImpl, starRowHash, setHash)
                }
                M.d_2.U(composer, setModifier, starRowModifier)
                composerImpl.X(-2075532068)
                // Stars come from 1..5. With a rating of 3, stars numbered up to 3 show
                // ★ in starActive and higher ones show ☆ in muted. Rating is read separately for
                // the symbol and the colour.
                val iterator = (1..5).iterator()
                // The rating holder must contain a Number. Each star reads it twice, once for the
                // symbol and once for the colour.
                val rating = ratingState as M.g0_2<Any?>
                while (true) {
                    val hasNext = iterator.hasNext()
                    if (!hasNext) {
                        break
                    }
                    val star = iterator.nextInt()
                    val symbol = if (star <= (rating.value as Number).toInt()) "★" else "☆"
                    val starSize = a.a_2.L(26)
                    val starColor = if (star <= (rating.value as Number).toInt()) Palette.starActive else Palette.muted
                    composerImpl.X(-426016757)
                    // Each star's callback is keyed only by its own number. RatingClick captures
                    // the star and the shared rating holder, so five cached callbacks exist side
                    // by side, one per loop pass.
                    val starChanged = composerImpl.e(star)
                    var select = composerImpl.N()
                    if (starChanged || select === empty) {
                        select = RatingClick(star, rating)
                        composerImpl.h0(select)
                    }
                    val onSelect = select as P1.a_2
                    composerImpl.q(false)
                    I.Y0_2.b(symbol, androidx.compose.foundation.a_2.f(modifier, false, null, onSelect, 7), starColor, starSize, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056)
                }
                // This q(false) pairs with X(-2075532068) before the loop, and the following
                // q(true) pairs with the star row's b0().
                composerImpl.q(false)
                composerImpl.q(true)
                t.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, gap))
                val comment = textState as M.g0_2<Any?>
                // The comment holder must contain a String, or the cast throws.
                val commentText = comment.value as String
                val fieldShape = y.e_2.a(14f)
                val fieldModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                composerImpl.X(-364733373)
                var update = composerImpl.N()
                // The setter is built only when the slot is empty and uses no key check.
                // StateSetter(28, comment) captures the comment holder.
                if (update === empty) {
                    update = StateSetter(28, comment)
                    composerImpl.h0(update)
                }
                val onValueChange = update as (Any?) -> Any?
                composerImpl.q(false)
                // The field shows commentText and sends edits through onValueChange. It uses
                // ReviewComposables.placeholder and the 14f field shape.
                I.a0_2.a(commentText, onValueChange, fieldModifier, false, false, null, null, ReviewComposables.placeholder, null, null, null, null, null, false,
                        null, null, null, false, 0, 3, null, fieldShape, null, composer, 12583344, 805306368, 0, 5767032)
                val buttonGap = 12f
                t.e_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, buttonGap))
                // Button row
                val startArrangement = Arrangement.Start
                val buttonRowPolicy = t.X_2.a(Arrangement.spacedBy(gap.dp), top, composer, 6)
                val buttonRowHash = composerImpl.P
                val buttonRowLocals = composerImpl.n()
                val buttonRowModifier = Y.a_2.d(composer, modifier)
                val buttonFactory = x0.i_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(buttonFactory)
                } else {
                    composerImpl.k0()
                }
                val buttonSetPolicy = x0.i_2.e
                M.d_2.U(composer, buttonSetPolicy, buttonRowPolicy)
                val buttonSetLocals = x0.i_2.d
                M.d_2.U(composer, buttonSetLocals, buttonRowLocals)
                val buttonSetHash = x0.i_2.f
                if (composerImpl.O || composerImpl.N() != buttonRowHash) {
                    C.j_2.q(buttonRowHash, composerImpl, buttonRowHash, buttonSetHash)
                }
                val buttonSetModifier = x0.i_2.c
                M.d_2.U(composer, buttonSetModifier, buttonRowModifier)
                val cancelWeight = t.Z_2.a(1.0f)
                // Both buttons use this 44f height, a t.Z_2.a(1.0f) starting modifier and a
                // buttonGap (12f) shape.
                val buttonHeight = 44f
                val cancelModifier = androidx.compose.foundation.a_2.b(X1.i_2.f(androidx.compose.foundation.layout.c_2.f(cancelWeight,
                        buttonHeight), y.e_2.a(buttonGap)), Palette.buttonSecondary, rectangle)
                composerImpl.X(-2075496212)
                // In variant 2, viewModel holds the cancel callback, which is cast here to P1.a_2.
                val onCancel = viewModel as P1.a_2
                val cancelChanged = composerImpl.g(onCancel)
                var cancel = composerImpl.N()
                if (cancelChanged || cancel === empty) {
                    // A new CallbackAction is made when g(onCancel) reports a change or the slot
                    // is empty.
                    cancel = CallbackAction(onCancel, 4)
                    composerImpl.h0(cancel)
                }
                val onCancelClick = cancel as P1.a_2
                composerImpl.q(false)
                val cancelClickable = androidx.compose.foundation.a_2.f(cancelModifier, false, null, onCancelClick, 7)
                val center = Y.b_2.e
                val cancelPolicy = t.p_2.e(center, false)
                val cancelHash = composerImpl.P
                val cancelLocals = composerImpl.n()
                val cancelBoxModifier = Y.a_2.d(composer, cancelClickable)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(buttonFactory)
                } else {
                    composerImpl.k0()
                }
                M.d_2.U(composer, buttonSetPolicy, cancelPolicy)
                M.d_2.U(composer, buttonSetLocals, cancelLocals)
                if (composerImpl.O || composerImpl.N() != cancelHash) {
                    C.j_2.q(cancelHash, composerImpl, cancelHash, buttonSetHash)
                }
                M.d_2.U(composer, buttonSetModifier, cancelBoxModifier)
                val cancelSize = a.a_2.L(13)
                I.Y0_2.b("取消", null, Palette.textSecondary, cancelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3078, 0, 131058)
                // This q(true) pairs with the cancel box's b0(), which leaves the button row ready
                // for the submit box.
                composerImpl.q(true)
                val submitModifier = androidx.compose.foundation.a_2.b(X1.i_2.f(androidx.compose.foundation.layout.c_2.f(t.Z_2.a(1.0f),
                        buttonHeight), y.e_2.a(buttonGap)), Palette.accent, rectangle)
                composerImpl.X(-2075483105)
                // In variant 2, navigator holds a two-argument submit callback that receives the
                // rating and the comment.
                val onSubmit = navigator as (Any?, Any?) -> Any?
                val submitChanged = composerImpl.g(onSubmit)
                var submit = composerImpl.N()
                if (submitChanged || submit === empty) {
                    // The click reads the rating and comment holders when tapped, not the values
                    // read above, and only onSubmit is a key.
                    submit = { onSubmit(rating.value, comment.value) }
                    composerImpl.h0(submit)
                }
                val onSubmitClick = submit as P1.a_2
                composerImpl.q(false)
                val submitClickable = androidx.compose.foundation.a_2.f(submitModifier, false, null, onSubmitClick, 7)
                val submitPolicy = t.p_2.e(center, false)
                val submitHash = composerImpl.P
                val submitLocals = composerImpl.n()
                val submitBoxModifier = Y.a_2.d(composer, submitClickable)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(buttonFactory)
                } else {
                    composerImpl.k0()
                }
                M.d_2.U(composer, buttonSetPolicy, submitPolicy)
                M.d_2.U(composer, buttonSetLocals, submitLocals)
                if (composerImpl.O || composerImpl.N() != submitHash) {
                    C.j_2.q(submitHash, composerImpl, submitHash, buttonSetHash)
                }
                M.d_2.U(composer, buttonSetModifier, submitBoxModifier)
                val submitSize = a.a_2.L(13)
                I.Y0_2.b("提交评价", null, Palette.onAccent, submitSize, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3078, 0, 131058)
                // The three true flags match the three b0() calls (card column, button row, submit
                // box) that have no q(true) yet.
                C.j_2.s(composerImpl, true, true, true)
                return unit
            }
        }
    }

    /**
     * This constructor selects the review card (variant 2): rating and comment holders plus cancel
     * and submit callbacks.
     */
    constructor(ratingState: M.g0_2<Any?>, textState: M.g0_2<Any?>, viewModel: P1.a_2, navigator: (Any?, Any?) -> Any?) {
        variant = 2
        this.ratingState = ratingState
        this.textState = textState
        this.viewModel = viewModel
        this.navigator = navigator
    }

    /**
     * This constructor selects the account section (variant 0): the Order goes in textState and
     * the Boolean holder in ratingState.
     */
    constructor(textState: Order, ratingState: M.g0_2<Any?>, viewModel: CoroutineScope, navigator: SnackbarHostState) {
        variant = 0
        this.textState = textState
        this.ratingState = ratingState
        this.viewModel = viewModel
        this.navigator = navigator
    }
}
