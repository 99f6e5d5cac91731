/*
 * Renders one of three panel bodies as a composable lambda, chosen by the integer kind fixed at
 * construction. The untyped arg is cast to whatever that branch needs. Kind 0 shows a labeled
 * action row. Kind 1 lists submitted reports, or an empty-state message. Any other kind hands arg
 * to OrderScreens.evidenceList.
 */
package app.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.OnboardingState
import app.api.OrderDetailData
import app.boosterprofile.CheckoutScreens
import app.theme.AppColors

internal class PanelContent(private val kind: Int, private val arg: Any?) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                // Arg must be a () -> Unit for kind 0, or this cast throws ClassCastException on
                // first composition.
                val openChangelog = arg as () -> Unit
                // Keyed on openChangelog, so the wrapper is rebuilt only when a different callback
                // object is passed, keeping the row's action stable across recompositions.
                val action = remember(openChangelog) { ForwardingAction(openChangelog, 11) }
                CheckoutScreens.LabeledActionRow(
                    "检查更新",
                    "当前版本 1.0.14",
                    action,
                )
            }
            1 -> {
                val state = arg as OnboardingState?
                val reports = state?.reports
                // A null state, a null reports list and an empty list all fall through to the
                // empty-state text.
                if (reports != null && reports.isNotEmpty()) {
                    // The state!! here cannot fail, because reports was just read from a non-null
                    // state.
                    for (report in state!!.reports) Row(Modifier.padding(vertical = 3.dp)) {
                        Text("订单 #${report.orderId}", color = AppColors.TextBody, fontSize = 11.sp)
                        Spacer(Modifier.width(6.dp))
                        Text(report.content, color = AppColors.TextMuted, fontSize = 11.sp, maxLines = 1)
                        // The weighted spacer takes the row's leftover width, pushing the time
                        // text to the right edge.
                        Spacer(Modifier.weight(1f))
                        Text(report.time, color = AppColors.TextMuted, fontSize = 10.sp)
                    }
                } else {
                    Text("还没有提交过日报", color = AppColors.TextMuted, fontSize = 12.sp)
                }
            }
            else -> OrderScreens.evidenceList(arg as OrderDetailData)
        }
    }
}
