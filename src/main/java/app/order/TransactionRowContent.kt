/*
 * Draws one list row at a given index, with the layout chosen by variant. Variant 0 reads a Triple
 * from items, and every other value reads a WalletRow. invoke gets the item scope, index, composer
 * and an int of change flags as untyped arguments. Each is cast before use, so a wrong type, a
 * null or an index outside items throws. Every branch follows the same order: derive dirty flags,
 * maybe call S() and draw nothing, or else build an outer row node and an inner column node with
 * texts. The node steps reuse one nodeFactory and one set of x0.i_2 setter values.
 */
package app.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import app.api.WalletRow
import app.theme.AppColors
import app.boosterprofile.AmountUtils
import kotlin.jvm.internal.Lambda

/**
 * Lazy-list row content shared by the wallet screens.
 * [variant] 0 renders a ledger entry (Triple of type, amount, "a|b" detail),
 * 1 a recharge record and any other value a payment record.
 */
class TransactionRowContent(
    @JvmField val variant: Int,
    @JvmField val items: List<*>,
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Every path returns Unit. The result is only needed because the declared return type is Any?.
     * All drawing happens as side effects on the composer.
     */
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?, obj4: Any?): Any? {
        // variant is fixed per instance, so one instance always draws the same kind of record.
        // Value 1 and every value other than 0 and 1 both cast items to WalletRow. They differ
        // only in the title prefix and in whether a status text is drawn.
        when (variant) {
            0 -> {
                val item = obj as LazyItemScope
                val index = (obj2 as Number).toInt()
                val composer = obj3 as Composer
                val changed = (obj4 as Number).toInt()
                // If neither bit 2 nor bit 4 of changed is set, g(item) decides which one is
                // added: 4 when it returns true, 2 otherwise. If either bit is already set,
                // changed is used unchanged. For example, changed=0 with g false gives dirty=2.
                val dirty = if ((changed and 6) == 0) {
                    (if ((composer as M.q_2).g(item)) 4 else 2) or changed
                } else {
                    changed
                }
                // If changed has no bit in 0x30, then 32 or 16 is added, depending on e(index).
                // The result is masked with 0x93 (147), and S() is called instead of drawing only
                // when that equals 146 and E() is true. Worked case: changed=128, g false, e false
                // gives 130|16=146, and 146&147=146. The same changed with g true gives
                // 132|16=148, and 148&147=144, so the row is drawn. Without bit 128 in changed,
                // the test can never match.
                if (((if ((changed and 0x30) == 0) dirty or (if ((composer as M.q_2).e(index)) 32 else 16) else dirty) and 0x93) == 146 &&
                    (composer as M.q_2).E()
                ) {
                    (composer as M.q_2).S()
                } else {
                    // The Triple must hold a String, a Number and a String, in that order. The
                    // casts below throw on any other type or on null.
                    val row = items[index] as Triple<*, *, *>
                    val composerImpl = composer as M.q_2
                    composerImpl.X(-180546640)
                    var title = row.first as String
                    val amt = (row.second as Number).toDouble()
                    val sub = row.third as String
                    // The detail text is split on '|'. For example, "a|b" gives ["a","b"], text
                    // without a separator gives one element, and "" gives [""]. Only the first two
                    // parts are ever drawn, so "a|b|c" drops "c".
                    val parts = sub.split(*charArrayOf('|')).toTypedArray()
                    val modifier = Modifier
                    val fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    // cornerRadius feeds both y.e_2.a calls below, so changing it changes both
                    // shapes together.
                    val cornerRadius = 16f
                    val rowModifier = androidx.compose.foundation.layout.a_2.f(
                        l1.s_2.C(
                            androidx.compose.foundation.a_2.b(X1.i_2.f(fillWidth, y.e_2.a(cornerRadius)), AppColors.card, RectangleShape),
                            1f,
                            AppColors.border,
                            y.e_2.a(cornerRadius),
                        ),
                        14f,
                    )
                    val verticalAlignment = Y.b_2.k
                    val rowPolicy = t.X_2.a(Arrangement.Start, verticalAlignment, composerImpl, 48)
                    // The key hash and the locals are read before b0(). The hash is later compared
                    // with N() to decide whether C.j_2.q must run for this node.
                    val rowKeyHash = composerImpl.P
                    val rowLocals = composerImpl.n()
                    val rowMaterialized = Y.a_2.d(composerImpl, rowModifier)
                    val nodeFactory = x0.i_2.b
                    composerImpl.b0()
                    // O selects m(nodeFactory) or k0(). Both paths are followed by the same setter
                    // calls, so the policy, locals and modifier are applied either way.
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    val setPolicy = x0.i_2.e
                    M.d_2.U(composerImpl, setPolicy, rowPolicy)
                    val setLocals = x0.i_2.d
                    M.d_2.U(composerImpl, setLocals, rowLocals)
                    val setKeyHash = x0.i_2.f
                    // C.j_2.q runs only when O is true or when N() no longer equals the hash
                    // captured before b0().
                    if (composerImpl.O || composerImpl.N() != rowKeyHash) {
                        C.j_2.q(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    val setModifier = x0.i_2.c
                    M.d_2.U(composerImpl, setModifier, rowMaterialized)
                    // The column is set up only after all of the row's setters have run. It reuses
                    // setPolicy, setLocals, setKeyHash and setModifier as fetched for the row,
                    // with its own policy, locals, hash and materialized modifier.
                    val columnModifier = t.Z_2.a(1.0f)
                    val columnPolicy = t.v_2.a(Arrangement.Top, Y.b_2.m, composerImpl, 0)
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.n()
                    val columnMaterialized = Y.a_2.d(composerImpl, columnModifier)
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    M.d_2.U(composerImpl, setPolicy, columnPolicy)
                    M.d_2.U(composerImpl, setLocals, columnLocals)
                    if (composerImpl.O || composerImpl.N() != columnKeyHash) {
                        C.j_2.q(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    M.d_2.U(composerImpl, setModifier, columnMaterialized)
                    // Type keys must match exactly and are case-sensitive. A known key such as
                    // "tax_withheld" gets its fixed label. An unknown non-blank key such as
                    // "refund" is shown as-is. A blank key such as "" or "  " gets a fallback
                    // label.
                    when (title) {
                        "deposit_forfeit" -> title = "\u62bc\u91d1\u6ca1\u6536"
                        "withdrawal" -> title = "\u63d0\u73b0"
                        "reward" -> title = "\u5956\u52b1"
                        "admin_adjust" -> title = "\u7ba1\u7406\u5458\u8c03\u6574"
                        "penalty" -> title = "\u8fdd\u89c4\u6263\u6b3e"
                        "withdraw_apply" -> title = "\u63d0\u73b0\u7533\u8bf7"
                        "order_income" -> title = "\u8ba2\u5355\u6536\u76ca"
                        "tax_withheld" -> title = "\u4ee3\u6263\u7a0e"
                        "deposit_refund" -> title = "\u62bc\u91d1\u9000\u56de"
                        "deposit" -> title = "\u7f34\u7eb3\u62bc\u91d1"
                        "withdraw_reject" -> title = "\u63d0\u73b0\u88ab\u9a73\u56de"
                        else -> if (title.isBlank()) {
                            title = "\u53d8\u52a8"
                        }
                    }
                    // The title is drawn with size 13 from a.a_2.L. The detail lines below use 10,
                    // and the amount uses 14.
                    val titleSize = a.a_2.L(13)
                    I.Y0_2.b(title, null, AppColors.textPrimary, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composerImpl, 3072, 0, 131058)
                    t.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.f(modifier, 3f))
                    // split always returns at least one element, so this picks parts[0]. The ""
                    // branch would only apply to an empty array.
                    val firstPart = if (parts.size > 0) parts[0] else ""
                    val smallSize = a.a_2.L(10)
                    val secondaryColor = AppColors.textSecondary
                    I.Y0_2.b(firstPart, null, secondaryColor, smallSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composerImpl, 3072, 0, 131058)
                    // The optional second detail line sits between X(-1716490134) and the q(false)
                    // after it. Both calls run whether or not the text is drawn.
                    composerImpl.X(-1716490134)
                    // The second detail line appears only when a second part exists and is not
                    // blank. For example, "a|" gives ["a",""], and "a| " gives a blank second
                    // part, so both draw one line only.
                    if (!(if (1 < parts.size) parts[1] else "").isBlank()) {
                        I.Y0_2.b(parts[1], null, secondaryColor, a.a_2.L(10), null, null, null, 0L, null, null, 0L,
                            0, false, 1, 0, null, null, composerImpl, 3072, 3072, 122866)
                    }
                    composerImpl.q(false)
                    composerImpl.q(true)
                    // Zero counts as positive. For example, 0.0 gets a "+" prefix and
                    // AppColors.success, and -5.0 gets no prefix added here and AppColors.danger.
                    val amountText = (if (amt >= 0.0) "+" else "") + AmountUtils.formatAmount(amt)
                    val amountSize = a.a_2.L(14)
                    val amountWeight = FontWeight.SemiBold
                    I.Y0_2.b(amountText, null, if (amt >= 0.0) AppColors.success else AppColors.danger, amountSize, null, amountWeight, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 131026)
                    composerImpl.q(true)
                    composerImpl.q(false)
                }
            }
            1 -> {
                val item = obj as LazyItemScope
                val index = (obj2 as Number).toInt()
                val composer = obj3 as Composer
                val changed = (obj4 as Number).toInt()
                val dirty = if ((changed and 6) == 0) {
                    (if ((composer as M.q_2).g(item)) 4 else 2) or changed
                } else {
                    changed
                }
                // The flag test is the same as in variant 0. With changed=128 and both g and e
                // false, the masked value is 146, so S() is called if E() is true.
                if (((if ((changed and 0x30) == 0) dirty or (if ((composer as M.q_2).e(index)) 32 else 16) else dirty) and 0x93) == 146 &&
                    (composer as M.q_2).E()
                ) {
                    (composer as M.q_2).S()
                } else {
                    // A recharge row. items must hold WalletRow values at this index, or the cast
                    // throws.
                    val row = items[index] as WalletRow
                    val composerImpl = composer as M.q_2
                    composerImpl.X(-913008730)
                    val modifier = Modifier
                    val fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val cornerRadius = 16f
                    val rowModifier = androidx.compose.foundation.layout.a_2.f(
                        l1.s_2.C(
                            androidx.compose.foundation.a_2.b(X1.i_2.f(fillWidth, y.e_2.a(cornerRadius)), AppColors.card, RectangleShape),
                            1f,
                            AppColors.border,
                            y.e_2.a(cornerRadius),
                        ),
                        14f,
                    )
                    val verticalAlignment = Y.b_2.k
                    val rowPolicy = t.X_2.a(Arrangement.Start, verticalAlignment, composerImpl, 48)
                    val rowKeyHash = composerImpl.P
                    val rowLocals = composerImpl.n()
                    val rowMaterialized = Y.a_2.d(composerImpl, rowModifier)
                    val nodeFactory = x0.i_2.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    val setPolicy = x0.i_2.e
                    M.d_2.U(composerImpl, setPolicy, rowPolicy)
                    val setLocals = x0.i_2.d
                    M.d_2.U(composerImpl, setLocals, rowLocals)
                    val setKeyHash = x0.i_2.f
                    if (composerImpl.O || composerImpl.N() != rowKeyHash) {
                        C.j_2.q(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    val setModifier = x0.i_2.c
                    M.d_2.U(composerImpl, setModifier, rowMaterialized)
                    val columnModifier = t.Z_2.a(1.0f)
                    val columnPolicy = t.v_2.a(Arrangement.Top, Y.b_2.m, composerImpl, 0)
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.n()
                    val columnMaterialized = Y.a_2.d(composerImpl, columnModifier)
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    M.d_2.U(composerImpl, setPolicy, columnPolicy)
                    M.d_2.U(composerImpl, setLocals, columnLocals)
                    if (composerImpl.O || composerImpl.N() != columnKeyHash) {
                        C.j_2.q(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    M.d_2.U(composerImpl, setModifier, columnMaterialized)
                    // The title is a fixed prefix followed by AmountUtils.formatMoney(row.amount).
                    // Variant 0 uses formatAmount and a sign instead.
                    val title = "\u5145\u503c \uffe5" + AmountUtils.formatMoney(row.amount)
                    val titleSize = a.a_2.L(13)
                    I.Y0_2.b(title, null, AppColors.textPrimary, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composerImpl, 3072, 0, 131058)
                    t.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.f(modifier, 3f))
                    // The subtitle joins method and time with " · ". Both are inserted as they
                    // are, so an empty method gives a line starting with the separator.
                    val sub = row.method + " \u00b7 " + row.time
                    val smallSize = a.a_2.L(10)
                    val secondaryColor = AppColors.textSecondary
                    I.Y0_2.b(sub, null, secondaryColor, smallSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composerImpl, 3072, 0, 131058)
                    composerImpl.q(true)
                    val status = row.status
                    // Only "success", "failed" and "pending" get fixed labels. Any other status
                    // string is shown unchanged.
                    val statusText = when (status) {
                        "success" -> "\u5df2\u5230\u8d26"
                        "failed" -> "\u5931\u8d25"
                        "pending" -> "\u5f85\u652f\u4ed8"
                        else -> status
                    }
                    val statusSize = a.a_2.L(11)
                    // Colour is chosen from the raw status. "success" uses success, "pending" uses
                    // warning, and "failed" falls through to the secondary colour like any unknown
                    // status, even though it has its own label.
                    I.Y0_2.b(statusText, null, if (status == "success") AppColors.success else if (status == "pending") AppColors.warning else secondaryColor, statusSize,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058)
                    composerImpl.q(true)
                    composerImpl.q(false)
                }
            }
            else -> {
                val item = obj as LazyItemScope
                val index = (obj2 as Number).toInt()
                val composer = obj3 as Composer
                val changed = (obj4 as Number).toInt()
                val dirty = if ((changed and 6) == 0) {
                    (if ((composer as M.q_2).g(item)) 4 else 2) or changed
                } else {
                    changed
                }
                if (((if ((changed and 0x30) == 0) dirty or (if ((composer as M.q_2).e(index)) 32 else 16) else dirty) and 0x93) == 146 &&
                    (composer as M.q_2).E()
                ) {
                    (composer as M.q_2).S()
                } else {
                    // A payment row. items must hold WalletRow values at this index, or the cast
                    // throws.
                    val row = items[index] as WalletRow
                    val composerImpl = composer as M.q_2
                    composerImpl.X(-911108430)
                    val modifier = Modifier
                    val fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val cornerRadius = 16f
                    val rowModifier = androidx.compose.foundation.layout.a_2.f(
                        l1.s_2.C(
                            androidx.compose.foundation.a_2.b(X1.i_2.f(fillWidth, y.e_2.a(cornerRadius)), AppColors.card, RectangleShape),
                            1f,
                            AppColors.border,
                            y.e_2.a(cornerRadius),
                        ),
                        14f,
                    )
                    val verticalAlignment = Y.b_2.k
                    val rowPolicy = t.X_2.a(Arrangement.Start, verticalAlignment, composerImpl, 48)
                    val rowKeyHash = composerImpl.P
                    val rowLocals = composerImpl.n()
                    val rowMaterialized = Y.a_2.d(composerImpl, rowModifier)
                    val nodeFactory = x0.i_2.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    val setPolicy = x0.i_2.e
                    M.d_2.U(composerImpl, setPolicy, rowPolicy)
                    val setLocals = x0.i_2.d
                    M.d_2.U(composerImpl, setLocals, rowLocals)
                    val setKeyHash = x0.i_2.f
                    if (composerImpl.O || composerImpl.N() != rowKeyHash) {
                        C.j_2.q(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    val setModifier = x0.i_2.c
                    M.d_2.U(composerImpl, setModifier, rowMaterialized)
                    val columnModifier = t.Z_2.a(1.0f)
                    val columnPolicy = t.v_2.a(Arrangement.Top, Y.b_2.m, composerImpl, 0)
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.n()
                    val columnMaterialized = Y.a_2.d(composerImpl, columnModifier)
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    M.d_2.U(composerImpl, setPolicy, columnPolicy)
                    M.d_2.U(composerImpl, setLocals, columnLocals)
                    if (composerImpl.O || composerImpl.N() != columnKeyHash) {
                        C.j_2.q(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    M.d_2.U(composerImpl, setModifier, columnMaterialized)
                    // This title prefix differs from the recharge branch. The amount is formatted
                    // the same way with formatMoney.
                    val title = "\u652f\u4ed8 \uffe5" + AmountUtils.formatMoney(row.amount)
                    val titleSize = a.a_2.L(13)
                    I.Y0_2.b(title, null, AppColors.textPrimary, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composerImpl, 3072, 0, 131058)
                    t.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.f(modifier, 3f))
                    // The subtitle is built exactly as in the recharge branch. No status text
                    // follows in this branch.
                    val sub = row.method + " \u00b7 " + row.time
                    val smallSize = a.a_2.L(10)
                    I.Y0_2.b(sub, null, AppColors.textSecondary, smallSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composerImpl, 3072, 0, 131058)
                    // This branch ends with one C.j_2.s(composerImpl, true, true, false) call. The
                    // other two branches instead end with separate q calls.
                    C.j_2.s(composerImpl, true, true, false)
                }
            }
        }
        return Unit
    }
}
