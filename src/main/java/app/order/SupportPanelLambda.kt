/*
 * Draws one of several support or checkout panels as a composable lambda, choosing the content by
 * the integer case and reading the three untyped fields through casts whose types depend on that
 * case. A mismatched field type for a given case fails with a cast exception during composition.
 * Cases 0, 1 and 3 are reached only through the primary constructor. The secondary constructors
 * fix case 4 (error screen) and case 2 (support action list). Clicks write back into the passed
 * MutableState objects or call the passed callbacks, and the caller's state drives recomposition.
 */
package app.order

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.CouponItem
import app.boosterprofile.AmountUtils
import app.boosterprofile.CheckoutScreens
import app.theme.AppColors

class SupportPanelLambda(
    private val `payload`: Any?,
    private val ctx: Any?,
    private val `callback`: Any?,
    private val case: Int
) : @Composable () -> Unit {

  /**
   * Maps to the else branch: payload is an optional title and click-handler pair, callback is the
   * contact fallback, ctx is the continue handler.
   */
  constructor(
      payload: Pair<*, *>?,
      callback: Function0<Unit>,
      ctx: Function0<Unit>
  ) : this(payload, ctx, callback, 4)

  /**
   * Fixes case 2: callback opens messages, payload opens reporting, ctx is the page-index state
   * the remaining rows write to.
   */
  constructor(
      callback: Function0<Unit>,
      payload: Function0<Unit>,
      ctx: MutableState<*>
  ) : this(payload, ctx, callback, 2)

  @Composable
  public override fun invoke() {
    // `case` selects which panel content this instance draws
    when (this.`case`) {
      0 -> {
        // In case 0, payload is the title and ctx the body text, both cast to String.
        val title = payload as String
        Column(
            modifier =
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(20.dp))
                    .background(AppColors.CardBackground)
                    .padding(18.dp),
        ) {
          Text(
              text = title,
              color = AppColors.TextPrimary,
              fontSize = 15.sp,
              fontWeight = FontWeight.SemiBold,
          )
          Spacer(modifier = Modifier.height(8.dp))
          val body = run {
            val s = ctx as String
            // A blank or whitespace-only body shows the placeholder text instead of an empty line.
            if (s.isBlank()) "加载中…" else s
          }
          Text(
              text = body,
              color = AppColors.TextSecondary,
              fontSize = 12.sp,
              lineHeight = 18.sp,
          )
          Spacer(modifier = Modifier.height(10.dp))
          // callback is the close action, run when the full-width button is tapped.
          val onClose = callback as Function0<Unit>
          Box(
              modifier =
                  Modifier.fillMaxWidth()
                      .height(40.dp)
                      .clip(RoundedCornerShape(12.dp))
                      .background(AppColors.ItemBackground)
                      .clickable { onClose() },
              contentAlignment = Alignment.Center,
          ) {
            Text(
                text = "关闭",
                color = AppColors.TextSecondary,
                fontSize = 13.sp,
            )
          }
        }
      }
      // ctx holds the selected coupon id and callback the available amount; selection is written
      // back into ctx, so the caller observes the change.
      1 ->
          AmountUtils.couponList(
              coupons = payload as List<CouponItem>,
              selectedId = (ctx as MutableState<Int>).value,
              availableAmount = (callback as MutableState<Int>).value,
              onSelect = { ctx.value = it },
          )
      2 -> {
        val onMessages = callback as Function0<Unit>
        CheckoutScreens.LabeledActionRow(
            `value` = "客服留言",
            label = "提问题 / 看回复",
            onClick = { onMessages() },
        )
        val onReport = payload as Function0<Unit>
        CheckoutScreens.LabeledActionRow(
            `value` = "举报违规",
            label = "打手 / 顾客 / 订单举报",
            onClick = { onReport() },
        )
        // These rows do not navigate themselves; they set page to 1 through 5 and leave the caller
        // to react to that value.
        val page = ctx as MutableState<Int>
        CheckoutScreens.LabeledActionRow(
            `value` = "常见问题",
            label = "来自网站 FAQ",
            onClick = { page.value = 1 },
        )
        CheckoutScreens.LabeledActionRow(
            `value` = "服务保障 / 平台公约",
            label = "规则说明",
            onClick = { page.value = 2 },
        )
        CheckoutScreens.LabeledActionRow(
            `value` = "关于我们",
            label = "平台介绍",
            onClick = { page.value = 3 },
        )
        CheckoutScreens.LabeledActionRow(
            `value` = "隐私政策",
            label = "数据与权限说明",
            onClick = { page.value = 4 },
        )
        CheckoutScreens.LabeledActionRow(
            `value` = "用户协议",
            label = "服务条款",
            onClick = { page.value = 5 },
        )
      }
      3 -> {
        Column(
            modifier =
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(20.dp))
                    .background(AppColors.CardBackground)
                    .padding(18.dp),
        ) {
          Text(
              text = "选择优惠券",
              color = AppColors.TextPrimary,
              fontSize = 16.sp,
              fontWeight = FontWeight.SemiBold,
          )
          Spacer(modifier = Modifier.height(10.dp))
          val availableCoupons = payload as MutableState<List<CouponItem>>
          val selectedCoupon = ctx as MutableState<CouponItem?>
          val dialogVisible = callback as MutableState<Boolean>
          // Reading availableCoupons.value here means a new list recomposes this card.
          for (coupon in availableCoupons.value) {
            Row(
                modifier =
                    Modifier.fillMaxWidth()
                        .padding(bottom = 8.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(
                            if (selectedCoupon.value?.code == coupon.code) AppColors.SelectedItemBackground
                            else AppColors.ItemBackground
                        )
                        .clickable {
                          // Choosing a coupon also hides the dialog, so selection and dismissal
                          // happen in one tap.
                          selectedCoupon.value = coupon
                          dialogVisible.value = false
                        }
                        .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
              val discountText =
                  if (coupon.type == "percent") String.format("%.0f%% 折扣", coupon.value * 100)
                  else String.format("立减 ￥%.2f", coupon.value)
              Text(
                  text = discountText,
                  color = AppColors.Accent,
                  fontSize = 13.sp,
                  fontWeight = FontWeight.SemiBold,
              )
              // The weighted spacer pushes the minimum-amount text to the row's right edge.
              Spacer(modifier = Modifier.weight(1f))
              Text(
                  text = String.format("满 ￥%.2f", coupon.minAmount),
                  color = AppColors.TextHint,
                  fontSize = 10.sp,
              )
            }
          }
          Box(
              modifier =
                  Modifier.fillMaxWidth()
                      .height(40.dp)
                      .clip(RoundedCornerShape(12.dp))
                      .background(AppColors.ItemBackground)
                      .clickable {
                        // This row clears the selection to null and closes the dialog, unlike the
                        // coupon rows, which set it.
                        selectedCoupon.value = null
                        dialogVisible.value = false
                      },
              contentAlignment = Alignment.Center,
          ) {
            Text(
                text = "不使用优惠券",
                color = AppColors.TextSecondary,
                fontSize = 12.sp,
            )
          }
        }
      }
      else -> {
        // A null pair or null first element falls back to the default title text.
        val pair = payload as Pair<String?, Function0<Unit>?>?
        val title = pair?.first ?: "联系客服"
        val onContact = callback as Function0<Unit>
        val onRetry = ctx as Function0<Unit>
        // The click runs the pair's own handler when present; onContact runs only when the pair or
        // its handler is null, because a completed invoke yields Unit, not null.
        ErrorScreenHelper(
            errorMsg = title,
            onClick = { pair?.second?.invoke() ?: onContact() },
            onContinue = { onRetry() },
        )
      }
    }
  }
}
