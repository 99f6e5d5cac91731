/*
 * Draws one of two layouts, chosen by screenKind, and wires the constructor callbacks into them.
 * Kind 0 emits three LabeledActionRow entries with no container of their own, so they land in
 * whatever layout calls invoke. Any other kind draws a centred order-confirmation card whose two
 * buttons call onClickAction and the callback held in stateHolder.
 */
package app.order

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.boosterprofile.CheckoutScreens
import app.theme.AppColors

/**
 * stateHolder is untyped because the type it must hold depends on screenKind, so a mismatched pair
 * fails only when its cast runs.
 */
class ContentLambda(
    private val screenKind: Int,
    private val onClickAction: () -> Unit,
    // A MutableState for the menu rows, the pay-later callback for the order dialog.
    private val stateHolder: Any
) {
    /**
     * Covers the cast to MutableState<Any?>: only the MutableState part is checked at runtime, not
     * the type argument.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Only 0 is special; 1, -1 or any other value takes the dialog branch.
        when (screenKind) {
            0 -> {
                CheckoutScreens.LabeledActionRow("大家评判", "纠纷公示与投票", onClickAction)
                // Rows two and three share one state object and differ only in the number passed
                // to ResetStateAction (4 and 5).
                CheckoutScreens.LabeledActionRow("游戏资讯", "最新资讯", ResetStateAction(4, stateHolder as MutableState<Any?>))
                CheckoutScreens.LabeledActionRow("平台动态", "平台与打手动态", ResetStateAction(5, stateHolder as MutableState<Any?>))
            }
            else -> {
                // The card takes 86% of the parent width: a 400dp parent gives a 344dp card and
                // 296dp of content after 24dp padding per side.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.86f)
                        .clip(RoundedCornerShape(26.dp))
                        .background(AppColors.CardBackground)
                        .padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier
                            .size(64.dp)
                            .clip(CircleShape)
                            .background(Brush.linearGradient(listOf(AppColors.GradientStart, AppColors.GradientEnd))),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(32.dp), tint = AppColors.OnGradient)
                    }
                    Spacer(Modifier.height(16.dp))
                    Text("下单成功", color = AppColors.TextPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.height(6.dp))
                    Text("订单已生成（待支付），去收银台付款后进入可接单大厅", color = AppColors.TextSecondary, fontSize = 12.sp)
                    Spacer(Modifier.height(18.dp))
                    // clip comes before background and clickable, so both the gradient and the
                    // touch ripple keep the 14dp rounded corners.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .clip(RoundedCornerShape(14.dp))
                            .background(Brush.horizontalGradient(listOf(AppColors.GradientStart, AppColors.GradientEnd)))
                            .clickable { onClickAction() },
                        contentAlignment = Alignment.Center
                    ) {
                        Text("去支付宝付款", color = AppColors.OnGradient, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                    }
                    Spacer(Modifier.height(10.dp))
                    // stateHolder is cast to a function only on tap, so in this branch it must
                    // hold a () -> Unit; a wrong type throws on click, not on display.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(46.dp)
                            .clip(RoundedCornerShape(14.dp))
                            .border(1.dp, AppColors.BorderColor, RoundedCornerShape(14.dp))
                            .clickable { (stateHolder as () -> Unit)() },
                        contentAlignment = Alignment.Center
                    ) {
                        Text("稍后支付", color = AppColors.TextSecondary, fontSize = 14.sp)
                    }
                }
            }
        }
    }
}
