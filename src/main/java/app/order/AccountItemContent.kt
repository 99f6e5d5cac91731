/*
 * Renders one lazy-list item for a PlayerWallet, acting as the item content function that the list
 * calls with its scope, composer and change flags. The kind value picks the layout. Kind 0 draws a
 * bordered card with the Alipay account and real-name fields, and any other value draws a single
 * warning line about a pending withdrawal. Before drawing anything, it asks the composer whether
 * the whole group can be skipped.
 */
package app.order

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.PlayerWallet
import theme.AppColors
import app.boosterprofile.AmountUtils

/**
 * account supplies every displayed value, and kind is checked on each invocation, so one class
 * serves both item layouts.
 */
class AccountItemContent(
    val account: PlayerWallet,
    val kind: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Inputs unchanged since the last composition: skip the group
        if ((p3 and 0x11) == 16 && p2.skipping) {
            // For example, p3 = 0x10 masks to 16, so when the composer also reports skipping, the
            // previously emitted UI is kept and nothing below runs. p3 = 0x11 masks to 17, so the
            // item always recomposes.
            p2.skipToGroupEnd()
            return
        }
        // The item is drawn with the lazy list's composer, as a composable lambda.
        val content: @Composable () -> Unit = {
        when (kind) {
            // In kind 0, null or blank Alipay fields fall back to fixed placeholder text, so the
            // card never shows an empty value line.
            0 -> {
                val name = if (account.alipayAccount.isNullOrBlank()) "未绑定" else account.alipayAccount
                val idCard = if (account.alipayName.isNullOrBlank()) "未实名" else account.alipayName
                // Clip and border use the same 16dp rounded shape, so the background and outline
                // corners line up. Padding is applied last, so it insets the content inside the
                // border.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(AppColors.surface)
                        .border(1.dp, AppColors.border, RoundedCornerShape(16.dp))
                        .padding(14.dp)
                ) {
                    // weight(1f) gives the account column all the leftover width, which pushes the
                    // name column to the right edge.
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(
                            text = "收款支付宝",
                            color = AppColors.textSecondary,
                            fontSize = 11.sp
                        )
                        Text(
                            text = name,
                            color = AppColors.textPrimary,
                            fontSize = 13.sp,
                            modifier = Modifier.padding(top = 2.dp)
                        )
                    }
                    Column(
                        horizontalAlignment = Alignment.End
                    ) {
                        Text(
                            text = "实名姓名",
                            color = AppColors.textSecondary,
                            fontSize = 11.sp
                        )
                        Text(
                            text = idCard,
                            color = AppColors.textPrimary,
                            fontSize = 13.sp,
                            modifier = Modifier.padding(top = 2.dp)
                        )
                    }
                }
            }
            else -> {
                // Every kind other than 0 lands here, and the pending amount is formatted by
                // AmountUtils.formatAmount before it goes into the message.
                val pendingText =
                    "有一笔 ￥${AmountUtils.formatAmount(account.pendingWithdraw)} 提现申请正在处理中"
                Text(
                    text = pendingText,
                    fontSize = 11.sp,
                    color = AppColors.warning,
                    modifier = Modifier.padding(horizontal = 4.dp)
                )
            }
        }
        }
        // The content lambda is invoked directly with the list's composer and a changed value of
        // 0.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(p2, 0)
    }
}
