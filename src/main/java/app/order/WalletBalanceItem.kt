/*
 * Draws a wallet summary card from a PlayerWallet as a gradient panel. The panel holds the
 * withdrawable amount, a breakdown line, a withdraw button and a deposit badge. Every amount is
 * formatted through AmountUtils.formatAmount after a ￥ sign. The only interaction sets
 * withdrawState, and the caller decides what follows.
 */
package app.order

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.PlayerWallet
import app.boosterprofile.AmountUtils

class WalletBalanceItem(private val summary: PlayerWallet, private val context: Context, private val withdrawState: MutableState<Boolean>) {

    @Composable
    fun Content() {
        // The leading spacer separates the card from whatever sits above it in the caller's
        // layout.
        Spacer(Modifier.height(14.dp))
        val colors = listOf(AppColors.Primary, AppColors.PrimaryVariant)
        // clip comes before background, so the gradient is cut to the rounded corners. The padding
        // comes last, which places the inner spacing inside the painted area.
        Column(
            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(22.dp))
                .background(Brush.linearGradient(colors))
                .padding(20.dp)
        ) {
            // Secondary labels use OnPrimary at reduced alpha so they read as less prominent than
            // the headline amount.
            Text("可提现余额", color = AppColors.OnPrimary.copy(alpha = 0.78f), fontSize = 11.sp)
            Spacer(Modifier.height(8.dp))
            // The headline amount is summary.available. The line below shows balance and
            // heldIncome separately, with holdDays in its note.
            Text("￥${AmountUtils.formatAmount(summary.available)}", color = AppColors.OnPrimary, fontSize = 32.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            Text("钱包余额 ￥${AmountUtils.formatAmount(summary.balance)} · 待到账 ￥${AmountUtils.formatAmount(summary.heldIncome)}（完成满 ${summary.holdDays} 天可提）", color = AppColors.OnPrimary.copy(alpha = 0.8f), fontSize = 10.sp)
            Spacer(Modifier.height(14.dp))
            Row {
                // clickable is applied before padding, so the padded area of the button responds
                // to taps. A tap only sets withdrawState to true, and resetting it is left to the
                // caller.
                Box(
                    modifier = Modifier.clip(RoundedCornerShape(12.dp)).background(AppColors.OnPrimary)
                        .clickable { withdrawState.value = true }
                        .padding(16.dp, 8.dp)
                ) {
                    Text("申请提现", color = AppColors.Primary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                }
                Spacer(Modifier.width(10.dp))
                // The deposit badge has no click handler and only displays summary.deposit on a
                // translucent background.
                Box(
                    modifier = Modifier.clip(RoundedCornerShape(12.dp)).background(AppColors.OnPrimary.copy(alpha = 0.18f))
                        .padding(16.dp, 8.dp)
                ) {
                    Text("押金 ￥${AmountUtils.formatAmount(summary.deposit)}", color = AppColors.OnPrimary, fontSize = 13.sp)
                }
            }
        }
    }
}
