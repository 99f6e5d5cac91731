/*
 * Emits the Compose content for one entry of a lazy list of CustomRequest orders, laid out as a
 * card. invoke gets the item scope, an index into items, the composer and change flags. When the
 * flags allow it, invoke skips the work. Otherwise it lays out a column with a title and price
 * row, optional notes and a bottom row. switchIndex, fixed by the constructor, picks the bottom
 * row. In layout 0, the row shows the order's status, or a "去支付" button when the status is "已接单".
 * In layout 1, the row always shows a "接单" button. Each button's click action is a LaunchTask,
 * kept in the composer and rebuilt only when its keys differ.
 */
package app.order

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function4
import app.api.CustomRequest
import kotlinx.coroutines.CoroutineScope
import theme.AppColors

class OrderListItemContent : Lambda<Unit>, Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * This is 0 for the first constructor and 1 for the second. invoke branches on it on every
     * call.
     */
    val switchIndex: Int
    val items: List<CustomRequest>
    val host: CoroutineScope
    val context: Context
    /**
     * This holds a Function1 under switchIndex 0 and an M.g0_2 under switchIndex 1. Each branch
     * casts it back, so it must match the constructor that stored it.
     */
    val callback: Any?
    val selectedState: M.g0_2<Any?>
    val loadingState: M.g0_2<Any?>

    /**
     * Builds layout 0. callback must be a Function1, because branch 0 casts it back both for the
     * cache key and for the LaunchTask it builds.
     */
    constructor(
        items: List<CustomRequest>,
        host: CoroutineScope,
        context: Context,
        callback: Function1<*, *>,
        selectedState: M.g0_2<Any?>,
        loadingState: M.g0_2<Any?>
    ) : super(4) {
        this.switchIndex = 0
        this.items = items
        this.host = host
        this.context = context
        this.callback = callback
        this.selectedState = selectedState
        this.loadingState = loadingState
    }

    /**
     * Sets switchIndex 1: the accept layout. host must be a CoroutineScope and callback an M.g0_2, because
     * branch 1 casts both back.
     */
    constructor(
        items: List<CustomRequest>,
        host: CoroutineScope,
        context: Context,
        selectedState: M.g0_2<Any?>,
        loadingState: M.g0_2<Any?>,
        callback: M.g0_2<Any?>
    ) : super(4) {
        this.switchIndex = 1
        this.items = items
        this.host = host
        this.context = context
        this.selectedState = selectedState
        this.loadingState = loadingState
        this.callback = callback
    }

    /**
     * Every access to composer is cast to M.q_2, so any other Composer type throws. index must be
     * below items.size, or items[index] throws IndexOutOfBoundsException.
     */
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (switchIndex) {
            0 -> {
                // The 6 mask tests the two low flag bits for the scope. Only when both are clear
                // does the result of g(itemScope) add 4 or 2 to changed. Otherwise changed is used
                // unchanged.
                val dirty = if ((changed and 6) == 0) {
                    (if ((composer as M.q_2).g(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                // skip when neither the scope nor the index changed
                if (((if ((changed and 0x30) == 0) dirty or (if ((composer as M.q_2).e(index)) 32 else 16) else dirty) and 0x93) == 146
                    && (composer as M.q_2).E()
                ) {
                    (composer as M.q_2).S()
                } else {
                    // The list is read by index on every call that is not skipped, so the card
                    // shows the list's contents at that time.
                    val item = items[index]
                    val impl = composer as M.q_2
                    impl.X(-396555967)
                    val base = Modifier
                    // Each step wraps the previous result in this order: full width, clip to the
                    // 18f corner, background, border, then 14f. Reordering the steps changes which
                    // parts the clip and the padding affect.
                    val fullWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                    val corner = 18f
                    val clipped = X1.i_2.f(fullWidth, y.e_2.a(corner))
                    val cardColor = AppColors.cardBackground
                    val shape = RectangleShape
                    val cardModifier = androidx.compose.foundation.layout.a_2.f(
                        l1.s_2.C(androidx.compose.foundation.a_2.b(clipped, cardColor, shape), 1f, AppColors.cardBorder, y.e_2.a(corner)),
                        14f
                    )

                    // card column
                    val columnPolicy = t.v_2.a(Arrangement.Top, Y.b_2.m, impl, 0)
                    val columnHash = impl.P
                    val columnLocals = impl.n()
                    val columnModifier = Y.a_2.d(impl, cardModifier)
                    // factory and the four setters declared in this column section are reused by
                    // every later row and box in this branch. They must stay declared before those
                    // nodes.
                    val factory = x0.i_2.b
                    impl.b0()
                    // Every node here follows the same sequence: policy, hash P, locals, modifier,
                    // then b0. After that, m(factory) runs if O is true, and k0 runs if not. Then
                    // the setters are applied.
                    if (impl.O) {
                        impl.m(factory)
                    } else {
                        impl.k0()
                    }
                    val setMeasurePolicy = x0.i_2.e
                    M.d_2.U(impl, setMeasurePolicy, columnPolicy)
                    val setLocals = x0.i_2.d
                    M.d_2.U(impl, setLocals, columnLocals)
                    val setHash = x0.i_2.f
                    // The hash is read before b0. The C.j_2.q step runs when O is true or when the
                    // value from N() differs from that saved hash.
                    if (impl.O || impl.N() != columnHash) {
                        C.j_2.q(columnHash, impl, columnHash, setHash)
                    }
                    val setModifier = x0.i_2.c
                    M.d_2.U(impl, setModifier, columnModifier)

                    // title and price row
                    val centerVertically = Y.b_2.k
                    val start = Arrangement.Start
                    val titleRowPolicy = t.X_2.a(start, centerVertically, impl, 48)
                    val titleRowHash = impl.P
                    val titleRowLocals = impl.n()
                    val titleRowModifier = Y.a_2.d(impl, base)
                    impl.b0()
                    if (impl.O) {
                        impl.m(factory)
                    } else {
                        impl.k0()
                    }
                    M.d_2.U(impl, setMeasurePolicy, titleRowPolicy)
                    M.d_2.U(impl, setLocals, titleRowLocals)
                    if (impl.O || impl.N() != titleRowHash) {
                        C.j_2.q(titleRowHash, impl, titleRowHash, setHash)
                    }
                    M.d_2.U(impl, setModifier, titleRowModifier)
                    // The title joins game and task with " · ". For example, game "A" and task "B"
                    // give "A · B".
                    val title = item.game + " · " + item.task
                    val titleSize = a.a_2.L(14)
                    I.Y0_2.b(title, null, AppColors.titleText, titleSize, null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, impl, 199680, 0, 131026)
                    t.e_2.b(impl, t.Z_2.a(1.0f))
                    // Under Java formatting rules, "%,.2f" adds grouping and two decimals, so a
                    // price of 1234.5 reads "1,234.50". "￥" is passed to the same call.
                    val formattedPrice = p.X_2.j(arrayOf<Any?>(item.price), 1, "%,.2f", "￥")
                    val priceSize = a.a_2.L(16)
                    I.Y0_2.b(formattedPrice, null, AppColors.priceText, priceSize, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, impl, 199680, 0, 131026)
                    // This matches the b0 of the title row. Only the column and the meta row
                    // remain after it.
                    impl.q(true)

                    impl.X(-602728733)
                    val notes = item.notes
                    // The impl.X and impl.q(false) pair surrounds this test, so both calls run
                    // whether or not notes are shown.
                    if (!X1.h_2.h0(notes)) {
                        val notesSize = p.X_2.c(base, 5, impl, 11)
                        I.Y0_2.b(notes, null, AppColors.notesText, notesSize, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null,
                            null, impl, 3072, 3072, 122866)
                    }
                    impl.q(false)
                    t.e_2.b(impl, androidx.compose.foundation.layout.c_2.f(base, 8f))

                    // meta and status row
                    val metaRowPolicy = t.X_2.a(start, centerVertically, impl, 48)
                    val metaRowHash = impl.P
                    val metaRowLocals = impl.n()
                    val metaRowModifier = Y.a_2.d(impl, base)
                    impl.b0()
                    if (impl.O) {
                        impl.m(factory)
                    } else {
                        impl.k0()
                    }
                    M.d_2.U(impl, setMeasurePolicy, metaRowPolicy)
                    M.d_2.U(impl, setLocals, metaRowLocals)
                    if (impl.O || impl.N() != metaRowHash) {
                        C.j_2.q(metaRowHash, impl, metaRowHash, setHash)
                    }
                    M.d_2.U(impl, setModifier, metaRowModifier)
                    // The meta text joins time and number, for example time "10:30" and no "A1"
                    // give "10:30 · A1".
                    val meta = item.time + " · " + item.no
                    val metaSize = a.a_2.L(10)
                    val metaColor = AppColors.metaText
                    I.Y0_2.b(meta, null, metaColor, metaSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        impl, 3072, 0, 131058)
                    t.e_2.b(impl, t.Z_2.a(1.0f))
                    val status = item.status
                    // The status is matched by exact string equality. Every other value goes to
                    // the else branch, which shows the status as text.
                    if (status == "已接单") {
                        impl.X(1669334548)
                        val buttonModifier = androidx.compose.foundation.a_2.b(X1.i_2.f(base, y.e_2.a(12f)), AppColors.accent, shape)
                        impl.X(608046988)
                        // The stored action is rebuilt only when host, item, context or callback
                        // differ, or when the slot read by impl.N() holds Composer.Empty. Otherwise the
                        // earlier instance is reused.
                        val invalid = impl.i(host) or impl.g(item) or impl.i(context) or impl.g(callback as Function1<*, *>)
                        var onClick = impl.N()
                        if (invalid || onClick === Composer.Empty) {
                            // This uses the LaunchTask constructor that takes the Function1
                            // callback followed by both states. It relies on callback being the
                            // Function1 from the first constructor.
                            val action = LaunchTask(host, item, context, callback as Function1<*, *>, selectedState, loadingState)
                            impl.h0(action)
                            onClick = action
                        }
                        val clickAction = onClick as Function0<*>
                        impl.q(false)
                        val buttonBoxModifier = androidx.compose.foundation.layout.a_2.g(
                            androidx.compose.foundation.a_2.f(buttonModifier, false, null, clickAction, 7), 16f, 7f
                        )
                        val boxPolicy = t.p_2.e(Y.b_2.a, false)
                        val boxHash = impl.P
                        val boxLocals = impl.n()
                        val boxModifier = Y.a_2.d(impl, buttonBoxModifier)
                        impl.b0()
                        if (impl.O) {
                            impl.m(factory)
                        } else {
                            impl.k0()
                        }
                        M.d_2.U(impl, setMeasurePolicy, boxPolicy)
                        M.d_2.U(impl, setLocals, boxLocals)
                        if (impl.O || impl.N() != boxHash) {
                            C.j_2.q(boxHash, impl, boxHash, setHash)
                        }
                        M.d_2.U(impl, setModifier, boxModifier)
                        I.Y0_2.b("去支付", null, AppColors.onAccent, a.a_2.L(12), null, FontWeight.SemiBold, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, impl, 199686, 0, 131026)
                        // This call and the next one match the box's b0 and the impl.X(1669334548)
                        // before it.
                        impl.q(true)
                        impl.q(false)
                    } else {
                        impl.X(1670580531)
                        val statusNote = item.player
                        // The status suffix is " · " plus player when X1.h_2.h0(player) is false,
                        // and empty when it is true.
                        val statusText = C.j_2.i(status, if (!X1.h_2.h0(statusNote)) " · " + statusNote else "")
                        val statusSize = a.a_2.L(11)
                        // The color is chosen by exact status: "待接单" gets pendingText, "已支付" gets
                        // accent, and any other status gets the same metaColor as the meta text.
                        I.Y0_2.b(statusText, null,
                            if (status == "待接单") AppColors.pendingText
                            else if (status == "已支付") AppColors.accent else metaColor, statusSize, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, impl, 3072, 0, 131058)
                        impl.q(false)
                    }
                    // Branch 0 ends with this single call, while branch 1 ends its open nodes with
                    // four separate impl.q calls.
                    C.j_2.s(impl, true, true, false)
                }
            }
            else -> {
                // This uses the same skip test as branch 0, with the same bit arithmetic. Only the
                // layout built afterwards differs.
                val dirty = if ((changed and 6) == 0) {
                    (if ((composer as M.q_2).g(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                // skip when neither the scope nor the index changed
                if (((if ((changed and 0x30) == 0) dirty or (if ((composer as M.q_2).e(index)) 32 else 16) else dirty) and 0x93) == 146
                    && (composer as M.q_2).E()
                ) {
                    (composer as M.q_2).S()
                } else {
                    val item = items[index]
                    val impl = composer as M.q_2
                    impl.X(1856710870)
                    val base = Modifier
                    val fullWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                    val corner = 18f
                    val clipped = X1.i_2.f(fullWidth, y.e_2.a(corner))
                    val cardColor = AppColors.cardBackground
                    val shape = RectangleShape
                    val cardBackground = androidx.compose.foundation.a_2.b(clipped, cardColor, shape)
                    val borderColor = AppColors.cardBorder
                    // The card is built as in branch 0, but borderColor is kept in its own name
                    // because the button below reuses it as its disabled color.
                    val cardModifier = androidx.compose.foundation.layout.a_2.f(l1.s_2.C(cardBackground, 1f, borderColor, y.e_2.a(corner)), 14f)

                    // card column
                    val columnPolicy = t.v_2.a(Arrangement.Top, Y.b_2.m, impl, 0)
                    val columnHash = impl.P
                    val columnLocals = impl.n()
                    val columnModifier = Y.a_2.d(impl, cardModifier)
                    val factory = x0.i_2.b
                    impl.b0()
                    if (impl.O) {
                        impl.m(factory)
                    } else {
                        impl.k0()
                    }
                    val setMeasurePolicy = x0.i_2.e
                    M.d_2.U(impl, setMeasurePolicy, columnPolicy)
                    val setLocals = x0.i_2.d
                    M.d_2.U(impl, setLocals, columnLocals)
                    val setHash = x0.i_2.f
                    if (impl.O || impl.N() != columnHash) {
                        C.j_2.q(columnHash, impl, columnHash, setHash)
                    }
                    val setModifier = x0.i_2.c
                    M.d_2.U(impl, setModifier, columnModifier)

                    // title and price row
                    val centerVertically = Y.b_2.k
                    val start = Arrangement.Start
                    val titleRowPolicy = t.X_2.a(start, centerVertically, impl, 48)
                    val titleRowHash = impl.P
                    val titleRowLocals = impl.n()
                    val titleRowModifier = Y.a_2.d(impl, base)
                    impl.b0()
                    if (impl.O) {
                        impl.m(factory)
                    } else {
                        impl.k0()
                    }
                    M.d_2.U(impl, setMeasurePolicy, titleRowPolicy)
                    M.d_2.U(impl, setLocals, titleRowLocals)
                    if (impl.O || impl.N() != titleRowHash) {
                        C.j_2.q(titleRowHash, impl, titleRowHash, setHash)
                    }
                    M.d_2.U(impl, setModifier, titleRowModifier)
                    val title = item.game + " · " + item.task
                    val titleSize = a.a_2.L(14)
                    I.Y0_2.b(title, null, AppColors.titleText, titleSize, null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, impl, 199680, 0, 131026)
                    t.e_2.b(impl, t.Z_2.a(1.0f))
                    val formattedPrice = p.X_2.j(arrayOf<Any?>(item.price), 1, "%,.2f", "￥")
                    val priceSize = a.a_2.L(16)
                    I.Y0_2.b(formattedPrice, null, AppColors.priceText, priceSize, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, impl, 199680, 0, 131026)
                    impl.q(true)

                    impl.X(22290430)
                    val notes = item.notes
                    if (!X1.h_2.h0(notes)) {
                        val notesSize = p.X_2.c(base, 5, impl, 11)
                        // This matches the branch 0 notes call except for 3 in the place where
                        // branch 0 passes 2.
                        I.Y0_2.b(notes, null, AppColors.notesText, notesSize, null, null, null, 0L, null, null, 0L, 0, false, 3, 0, null,
                            null, impl, 3072, 3072, 122866)
                    }
                    impl.q(false)
                    // The gap before the bottom row is 10f here and 8f in branch 0.
                    t.e_2.b(impl, androidx.compose.foundation.layout.c_2.f(base, 10f))

                    // meta row with the accept button
                    val metaRowPolicy = t.X_2.a(start, centerVertically, impl, 48)
                    val metaRowHash = impl.P
                    val metaRowLocals = impl.n()
                    val metaRowModifier = Y.a_2.d(impl, base)
                    impl.b0()
                    if (impl.O) {
                        impl.m(factory)
                    } else {
                        impl.k0()
                    }
                    M.d_2.U(impl, setMeasurePolicy, metaRowPolicy)
                    M.d_2.U(impl, setLocals, metaRowLocals)
                    if (impl.O || impl.N() != metaRowHash) {
                        C.j_2.q(metaRowHash, impl, metaRowHash, setHash)
                    }
                    M.d_2.U(impl, setModifier, metaRowModifier)
                    val meta = item.time + " · " + item.no
                    val metaSize = a.a_2.L(10)
                    I.Y0_2.b(meta, null, AppColors.metaText, metaSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, impl, 3072, 0, 131058)
                    t.e_2.b(impl, t.Z_2.a(1.0f))
                    val buttonClip = X1.i_2.f(base, y.e_2.a(12f))
                    // the button is greyed out and disabled while the state is set
                    val buttonModifier = androidx.compose.foundation.a_2.b(buttonClip,
                        if (selectedState.value as Boolean) borderColor else AppColors.accent, shape)
                    val enabled = !(selectedState.value as Boolean)
                    impl.X(652727204)
                    val scope = host
                    // callback is not a key here, unlike branch 0. The cached action keeps the
                    // callback and the state objects it was built with until host, item or context
                    // differ, or until the slot holds Composer.Empty.
                    val invalid = impl.i(scope) or impl.g(item) or impl.i(context)
                    var onClick = impl.N()
                    if (invalid || onClick === Composer.Empty) {
                        // This argument order, with the states before callback as an M.g0_2,
                        // selects the other LaunchTask constructor.
                        val action = LaunchTask(scope, item, context, selectedState, loadingState, callback as M.g0_2<Any?>)
                        impl.h0(action)
                        onClick = action
                    }
                    val clickAction = onClick as Function0<*>
                    impl.q(false)
                    val buttonBoxModifier = androidx.compose.foundation.layout.a_2.g(
                        androidx.compose.foundation.a_2.f(buttonModifier, enabled, null, clickAction, 6), corner, 8f
                    )
                    val boxPolicy = t.p_2.e(Y.b_2.a, false)
                    val boxHash = impl.P
                    val boxLocals = impl.n()
                    val boxModifier = Y.a_2.d(impl, buttonBoxModifier)
                    impl.b0()
                    if (impl.O) {
                        impl.m(factory)
                    } else {
                        impl.k0()
                    }
                    M.d_2.U(impl, setMeasurePolicy, boxPolicy)
                    M.d_2.U(impl, setLocals, boxLocals)
                    if (impl.O || impl.N() != boxHash) {
                        C.j_2.q(boxHash, impl, boxHash, setHash)
                    }
                    M.d_2.U(impl, setModifier, boxModifier)
                    I.Y0_2.b("接单", null, AppColors.onAccent, a.a_2.L(12), null, FontWeight.SemiBold, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, impl, 199686, 0, 131026)
                    // These three calls match, in reverse order, the b0 of the box, the meta row
                    // and the column. The final q(false) matches impl.X(1856710870).
                    impl.q(true)
                    impl.q(true)
                    impl.q(true)
                    impl.q(false)
                }
            }
        }
    }
}
