/*
 * Draws a full-width row holding one gradient pay button. Its spinner, label and enabled flag come
 * from the loading state, the order's price and the remaining time. The click handler is a
 * PaymentStatusClick built from the scope, order id, context, snackbar host and three states, and
 * it is cached in a composer slot across calls. The enabled rule and the label text test the same
 * conditions, but in a different order.
 */
package app.order

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import app.api.PayInfo
import app.theme.AppColors
import app.util.Formatters
import kotlinx.coroutines.CoroutineScope

class PaymentStatusContent(
    @JvmField val order: PayInfo?,
    @JvmField val viewModel: CoroutineScope,
    @JvmField val orderId: Int,
    @JvmField val context: Context,
    @JvmField val isLoading: M.g0_2<Any?>,
    @JvmField val remainingTime: M.g0_2<Any?>,
    @JvmField val scope: SnackbarHostState,
    @JvmField val paymentState: M.g0_2<Any?>,
    @JvmField val cancelState: M.g0_2<Any?>
) : (Any?, Any?) -> Any? {

    /**
     * Skips all emission when the low two bits of flags equal 2 and E() returns true. In that case
     * only S() is called and Unit is returned.
     */
    override fun invoke(m: Any?, flags: Any?): Any? {
        val composer = m as Composer
        if (((flags as Number).toInt() and 3) == 2 && (composer as M.q_2).E()) {
            composer.S()
        } else {
            val modifier = Modifier
            val boxModifier = androidx.compose.foundation.layout.a_2.g(
                t.e_2.g(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        AppColors.card,
                        RectangleShape
                    )
                ),
                16f, 10f
            )
            val rowPolicy = t.X_2.a(Arrangement.Start, Y.b_2.k, composer, 48)
            val composerImpl = composer as M.q_2

            // Row node
            val rowHash = composerImpl.P
            val rowLocalMap = composerImpl.n()
            val rowModifier = Y.a_2.d(composer, boxModifier)
            val nodeFactory = x0.i_2.b
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.k0()
            }
            val setMeasurePolicy = x0.i_2.e
            M.d_2.U(composer, setMeasurePolicy, rowPolicy)
            val setLocalMap = x0.i_2.d
            M.d_2.U(composer, setLocalMap, rowLocalMap)
            val setHash = x0.i_2.f
            if (composerImpl.O || composerImpl.N() != rowHash) {
                C.j_2.q(rowHash, composerImpl, rowHash, setHash)
            }
            val setModifier = x0.i_2.c
            M.d_2.U(composer, setModifier, rowModifier)

            val buttonShape = X1.i_2.f(
                androidx.compose.foundation.layout.c_2.f(t.Z_2.a(1.0f), 52f),
                y.e_2.a(15f)
            )
            val buttonModifier = androidx.compose.foundation.a_2.a(
                buttonShape,
                Brush.horizontalGradient(listOf(AppColors.primary, AppColors.accent))
            )

            val loadingState = isLoading
            val loading = loadingState.value as Boolean
            val payInfo = order
            val remaining = remainingTime
            // Example: loading false, price 25.0 and remaining 30 enable the button, while price
            // 0.0 or remaining 0 disable it. remaining.value is read as a Number and truncated by
            // toInt, so a Double 0.9 counts as 0 and disables the button.
            val isEnabled = !loading && payInfo != null && payInfo.price > 0.0 && (remaining.value as Number).toInt() > 0

            composerImpl.X(-1523351629)
            val holder = viewModel
            val holderChanged = composerImpl.i(holder)
            val id = orderId
            // e is used for the Int id and i for the object keys. The or operator, unlike ||,
            // makes all three checks run on every call.
            val idChanged = holderChanged or composerImpl.e(id)
            val ctx = context
            val anyChanged = idChanged or composerImpl.i(ctx)
            var payClick = composerImpl.N()
            // The click handler is rebuilt only when holder, id or context changed, or when the
            // slot still holds the Composer.Empty marker. The scope and the three states are not
            // compared, so the ones captured at build time stay in use.
            if (anyChanged || payClick === Composer.Empty) {
                payClick = PaymentStatusClick(holder, id, ctx, loadingState, scope, paymentState, cancelState)
                composerImpl.h0(payClick)
            }
            val onClick = payClick as () -> Unit
            composerImpl.q(false)
            // isEnabled is recomputed on each call while the handler comes from the slot, so
            // switching between enabled and disabled does not rebuild onClick.
            val clickableModifier = androidx.compose.foundation.a_2.f(buttonModifier, isEnabled, null, onClick, 6)

            // Box node
            val boxPolicy = t.p_2.e(Y.b_2.e, false)
            val boxHash = composerImpl.P
            val boxLocalMap = composerImpl.n()
            val boxMaterialized = Y.a_2.d(composer, clickableModifier)
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.k0()
            }
            M.d_2.U(composer, setMeasurePolicy, boxPolicy)
            M.d_2.U(composer, setLocalMap, boxLocalMap)
            if (composerImpl.O || composerImpl.N() != boxHash) {
                C.j_2.q(boxHash, composerImpl, boxHash, setHash)
            }
            M.d_2.U(composer, setModifier, boxMaterialized)

            // While loading is true, a progress indicator sized 20f replaces the label entirely,
            // whatever the order and the remaining time.
            if (loadingState.value as Boolean) {
                composerImpl.X(-1386495779)
                I.h0_2.a(
                    androidx.compose.foundation.layout.c_2.k(modifier, 20f),
                    AppColors.onPrimary, 2f, 0L, 0, composer, 390, 24
                )
                composerImpl.q(false)
            } else {
                composerImpl.X(-1386334796)
                val label: String
                // The checks run in order: null order first, then price ≤ 0, then expired time. So
                // price 0.0 with remaining 0 shows the price ≤ 0 label, not the timeout label.
                if (payInfo == null) {
                    label = "加载中…"
                } else {
                    val price = payInfo.price
                    label = if (price <= 0.0) "已支付"
                    else if ((remaining.value as Number).toInt() <= 0) "订单已超时关闭"
                    else "支付宝支付 ￥" + Formatters.formatPrice(price)
                }
                I.Y0_2.b(
                    label, null, AppColors.onPrimary, a.a_2.L(15), null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 199680, 0, 131026
                )
                composerImpl.q(false)
            }
            // The two q(true) calls close the box and then the row, the reverse of the order in
            // which they were opened.
            composerImpl.q(true)
            composerImpl.q(true)
        }
        return Unit
    }
}
