/*
 * Renders one entry of a support-screen lazy list, picking a layout from an integer variant and
 * casting the element at the given index to the matching API model. The variant and the untyped
 * list are fixed at construction, and the composable invoke operator is then called once per
 * index, so a caller keeps one instance per list and calls it from each lazy item. Every branch
 * draws a clipped, bordered rounded card or chat bubble from the shared AppColors palette. Nothing
 * is remembered between calls beyond the two constructor values.
 */
package app.order

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.AppNotification
import app.api.ChatMessage
import app.api.CouponItem
import app.api.FaqItem
import app.api.ServiceMessage
import app.theme.AppColors

/**
 * Lazy list item content; [variant] selects which kind of element [items] holds
 * (0 chat messages, 1 coupons, 2 FAQ entries, 3 notifications, otherwise service messages).
 */
class SupportItemContent(val variant: Int, val items: List<*>) {

    /**
     * Draws the element at index; index must lie in 0 until items.size, or the list lookup throws
     * before anything is drawn.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Each branch casts with as, so a list whose elements do not match the variant fails with
        // a ClassCastException at composition time instead of rendering a wrong layout.
        when (variant) {
            0 -> {
                // Chat bubble: the mine flag drives alignment, corner shape, colours and whether
                // the sender line appears.
                val message = items[index] as ChatMessage
                val mine = message.mine
                // Arrangement.End pushes the caller's own messages to the right edge; everything
                // else stays on the left.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = if (mine) Arrangement.End else Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The bubble takes 78% of the row width, so on a 400dp row it is 312dp wide.
                    // The four-corner shape runs topStart, topEnd, bottomEnd, bottomStart, which
                    // gives own messages a 4dp bottom-right tail and others a 4dp bottom-left
                    // tail. The same shape is passed to both clip and border so the outline
                    // follows the clipped edge.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(0.78f)
                            .clip(
                                RoundedCornerShape(
                                    16.dp,
                                    16.dp,
                                    if (mine) 4.dp else 16.dp,
                                    if (mine) 16.dp else 4.dp,
                                )
                            )
                            .background(if (mine) AppColors.Primary else AppColors.CardBackground)
                            .border(
                                1.dp,
                                if (mine) AppColors.Primary else AppColors.Border,
                                RoundedCornerShape(
                                    16.dp,
                                    16.dp,
                                    if (mine) 4.dp else 16.dp,
                                    if (mine) 16.dp else 4.dp,
                                ),
                            )
                            .padding(horizontal = 12.dp, vertical = 9.dp)
                    ) {
                        // A sender name is only needed for messages from others, since own
                        // messages are identified by side and colour.
                        if (!mine) {
                            Text(
                                text = message.from,
                                color = AppColors.Primary,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Medium,
                            )
                            Spacer(Modifier.height(2.dp))
                        }
                        Text(
                            text = message.text,
                            color = if (mine) AppColors.OnPrimary else AppColors.TextPrimary,
                            fontSize = 13.sp,
                            lineHeight = 19.sp,
                        )
                        Spacer(Modifier.height(3.dp))
                        // The timestamp aligns to the bubble's end whichever side the bubble sits
                        // on. On the primary background it uses the on-primary colour at 70% alpha
                        // so it stays readable but secondary.
                        Text(
                            text = message.time,
                            modifier = Modifier.align(Alignment.End),
                            color = if (mine) AppColors.OnPrimary.copy(alpha = 0.7f) else AppColors.TextSecondary,
                            fontSize = 9.sp,
                        )
                    }
                }
            }

            1 -> {
                // Coupon card: a weighted text column on the left and the coupon code on the
                // right.
                val coupon = items[index] as CouponItem
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(AppColors.CardBackground)
                        .border(1.dp, AppColors.Border, RoundedCornerShape(16.dp))
                        .padding(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the column all width left after the code text is measured,
                    // so long titles wrap instead of pushing the code off the card.
                    Column(modifier = Modifier.weight(1f)) {
                        val value = coupon.value
                        // Only the exact string "percent" selects the percentage form; any other
                        // type is treated as a fixed amount.
                        val title = if (coupon.type == "percent") {
                            // Percentage coupons store a fraction, so a value of 0.15 becomes 15.0
                            // and prints as "15% 折扣"; %% emits a literal percent sign.
                            String.format("%.0f%% 折扣", value * 100)
                        } else {
                            // Fixed-amount coupons print with two decimals, so 5.0 shows as 5.00.
                            // String.format uses the default locale, so the decimal separator
                            // follows the device.
                            String.format("立减 ￥%.2f", value)
                        }
                        Text(
                            text = title,
                            color = AppColors.Accent,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Spacer(Modifier.height(3.dp))
                        // The minimum spend is formatted the same two-decimal way as the fixed
                        // amount.
                        val condition = String.format("满 ￥%.2f 可用", coupon.minAmount)
                        val validDate = coupon.validDate
                        // The expiry suffix is appended only when validDate has non-whitespace
                        // content, so a blank date leaves just the condition text.
                        Text(
                            text = condition + if (validDate.isNotBlank()) " · 截止 " + validDate else "",
                            color = AppColors.TextSecondary,
                            fontSize = 10.sp,
                        )
                    }
                    Text(
                        text = coupon.code,
                        color = AppColors.Primary,
                        fontSize = 11.sp,
                    )
                }
            }

            2 -> {
                // FAQ card: question above answer, both shown in full with no expand or collapse
                // state.
                val faq = items[index] as FaqItem
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(AppColors.CardBackground)
                        .border(1.dp, AppColors.Border, RoundedCornerShape(16.dp))
                        .padding(14.dp)
                ) {
                    Text(
                        text = faq.q,
                        color = AppColors.TextPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    Spacer(Modifier.height(6.dp))
                    Text(
                        text = faq.a,
                        color = AppColors.TextBody,
                        fontSize = 12.sp,
                        lineHeight = 18.sp,
                    )
                }
            }

            3 -> {
                // Notification card: a status dot, then a column with a type/time header and the
                // content below.
                val notification = items[index] as AppNotification
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(AppColors.CardBackground)
                        .border(1.dp, AppColors.Border, RoundedCornerShape(16.dp))
                        .padding(14.dp)
                ) {
                    // Unread marker dot
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .clip(CircleShape)
                            .background(if (!notification.read) AppColors.Accent else AppColors.Border)
                            .padding(top = 6.dp)
                    )
                    Spacer(Modifier.width(10.dp))
                    // The text column fills the width after the 8dp dot and the 10dp gap.
                    Column(modifier = Modifier.weight(1f)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = notification.type,
                                color = AppColors.Primary,
                                fontSize = 11.sp,
                            )
                            // The weighted spacer absorbs all free width in the header row,
                            // pinning the time to the right edge.
                            Spacer(Modifier.weight(1f))
                            Text(
                                text = notification.time,
                                color = AppColors.TextSecondary,
                                fontSize = 10.sp,
                            )
                        }
                        Spacer(Modifier.height(4.dp))
                        Text(
                            text = notification.content,
                            color = AppColors.TextPrimary,
                            fontSize = 13.sp,
                            lineHeight = 19.sp,
                        )
                    }
                }
            }

            else -> {
                // Service-message card; this else branch handles every variant other than 0 to 3,
                // so any unknown variant also expects ServiceMessage elements.
                val message = items[index] as ServiceMessage
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(18.dp))
                        .background(AppColors.CardBackground)
                        .border(1.dp, AppColors.Border, RoundedCornerShape(18.dp))
                        .padding(14.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The sender label is a fixed literal, because these cards show only
                        // messages the user sent.
                        Text(
                            text = "我",
                            color = AppColors.Primary,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium,
                        )
                        Spacer(Modifier.weight(1f))
                        Text(
                            text = message.time,
                            color = AppColors.TextSecondary,
                            fontSize = 10.sp,
                        )
                    }
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = message.content,
                        color = AppColors.TextPrimary,
                        fontSize = 13.sp,
                        lineHeight = 19.sp,
                    )
                    // Only non-whitespace replies count; an empty or blank reply shows the waiting
                    // text instead of an empty reply box.
                    val reply = message.reply
                    if (reply.isNotBlank()) {
                        Spacer(Modifier.height(10.dp))
                        // The reply sits in a nested rounded box on the SurfaceVariant colour to
                        // set it apart from the user's own text above.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(12.dp))
                                .background(AppColors.SurfaceVariant)
                                .padding(10.dp)
                        ) {
                            Text(
                                text = "客服回复",
                                color = AppColors.Primary,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Medium,
                            )
                            Spacer(Modifier.height(3.dp))
                            Text(
                                text = reply,
                                color = AppColors.TextPrimary,
                                fontSize = 12.sp,
                                lineHeight = 18.sp,
                            )
                        }
                    } else {
                        // Placeholder branch: a smaller gap and secondary-coloured hint stand in
                        // for the reply box until a reply arrives.
                        Spacer(Modifier.height(6.dp))
                        Text(
                            text = "等待客服回复…",
                            color = AppColors.TextSecondary,
                            fontSize = 10.sp,
                        )
                    }
                }
            }
        }
    }
}
