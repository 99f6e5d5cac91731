/*
 * Draws an order form for one priced service as a stateless Compose screen. Every shown value
 * arrives as a parameter and every edit goes out through a callback, so the caller owns all state
 * and must pass updated values back before anything changes on screen. A local Page composable
 * builds the layout: a fixed header with the price, then a scrolling body with description,
 * duration or deadline chips, server chips, account and login-mode fields. Below that are a coupon
 * row and a bottom bar with the total and buy button. kind decides whether Page is drawn bare or
 * inside a rounded Surface.
 */
package app.order

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dispute.SectionTitle
import app.dispute.SelectableChipList
import app.dispute.CheckboxRow
import app.dispute.formFieldColors
import app.api.PriceItem
import app.theme.AppColors

/**
 * Callbacks are wired by position, not by name: taskOptionsState receives description edits,
 * serverState receives the deadline chip choice, and onAgreeClick is what the buy button fires.
 */
@Composable
internal fun OrderPageContent(
  kind: Int,
  item: PriceItem,
  selectedTask: String,
  taskHint: String,
  taskOptionsState: (String) -> Unit,
  isTaskSelected: Boolean,
  taskDurationLabel: String,
  taskDurationState: (String) -> Unit,
  serverLabel: String,
  serverState: (String) -> Unit,
  serverOptionsLabel: String,
  serverOptionsState: (String) -> Unit,
  accountText: String,
  accountState: (String) -> Unit,
  isCodeLogin: Boolean,
  password: String,
  passwordState: (String) -> Unit,
  onValidateCodeChanged: (Boolean) -> Unit,
  couponText: String,
  onCouponClick: () -> Unit,
  isAgreed: Boolean,
  onAgreeClick: () -> Unit,
  isSubmitting: Boolean,
) {
  // The same value appears as the unit price in the header and as the total in the bottom bar.
  val price = item.price
  // Declaring Page locally lets both branches of the when at the end render the same layout.
  @Composable
  fun Page() {
    // imePadding shrinks this column while the keyboard is open. Only the weighted middle section
    // gives up height, so the coupon row and bottom bar stay above the keyboard.
    Column(
      Modifier.fillMaxSize().imePadding(),
    ) {
      Row(
        Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Text("服务详情", color = AppColors.Primary, fontSize = 17.sp, fontWeight = FontWeight.Medium)

        Spacer(Modifier.weight(1f))
        Box(
          Modifier.clip(RoundedCornerShape(20.dp))
            .background(AppColors.AccentLight)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        ) {
          Text(
            "单价 ￥${"%,.2f".format(price)}",
            color = AppColors.Accent,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
          )
        }
      }

      // Divider under the header
      Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.Divider))

      // weight(1f) gives this section whatever height the header, divider, coupon row and bottom
      // bar leave over, and only this section scrolls. The horizontal padding comes after
      // verticalScroll, so it sits inside the scrolling content.
      Column(
        Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 18.dp),
      ) {
        Spacer(Modifier.height(14.dp))
        Box(
          Modifier.fillMaxWidth()
            .height(110.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Brush.linearGradient(listOf(AppColors.GradientStart, AppColors.AccentLight))),
          contentAlignment = Alignment.Center,
        ) {
          // selectedTask is shown twice: faded here as a banner, and below with item.task.
          Text(
            selectedTask,
            color = AppColors.BannerText.copy(alpha = 0.55f),
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
          )
        }

        Spacer(Modifier.height(12.dp))
        Text(
          "$selectedTask · ${item.task}",
          color = AppColors.Primary,
          fontSize = 16.sp,
          fontWeight = FontWeight.Medium,
        )
        Spacer(Modifier.height(3.dp))
        Text("已选好任务，填需求即可下单", color = AppColors.TextHint, fontSize = 11.sp)

        Spacer(Modifier.height(16.dp))

        SectionTitle("需求描述（选填）")
        // Nothing is stored locally: the field only shows new text after the caller saves it
        // through taskOptionsState and passes it back as taskHint.
        TextField(
          value = taskHint,
          onValueChange = taskOptionsState,
          modifier = Modifier.fillMaxWidth(),
          placeholder = OrderFieldPlaceholders.description,
          singleLine = false,
          minLines = 3,
          shape = RoundedCornerShape(14.dp),
          colors = formFieldColors(),
        )

        Spacer(Modifier.height(16.dp))

        // Only one chip group is composed. Duration chips are bound to taskDurationLabel, and
        // deadline chips are bound to serverLabel. The hidden group's value stays whatever the
        // caller still holds.
        if (isTaskSelected) {
          SectionTitle("托管时长（天）")
          SelectableChipList(listOf("30", "60", "90"), taskDurationLabel, taskDurationState)
          Text("按天托管，到期前 7 天/2 天会提醒续订", color = AppColors.TextHint, fontSize = 10.sp)
        } else {
          SectionTitle("完成时限")
          SelectableChipList(listOf("加急 24h", "标准 48h", "3 天", "5 天", "预约"), serverLabel, serverState)
        }

        Spacer(Modifier.height(16.dp))

        SectionTitle("区服")
        SelectableChipList(listOf("官服", "B服", "国际服", "其它"), serverOptionsLabel, serverOptionsState)

        Spacer(Modifier.height(16.dp))

        SectionTitle("游戏账号（打手登录用，接单后不可修改）")
        TextField(
          value = accountText,
          onValueChange = accountState,
          modifier = Modifier.fillMaxWidth(),
          placeholder = OrderFieldPlaceholders.account,
          singleLine = true,
          shape = RoundedCornerShape(14.dp),
          colors = formFieldColors(),
        )

        Spacer(Modifier.height(14.dp))

        Row(verticalAlignment = Alignment.CenterVertically) {
          // The two checkboxes act as a radio pair. Each reports a fixed value (true here, false
          // below) whatever its new checked state is, and one reads isCodeLogin while the other
          // reads its negation. So exactly one box is checked, and tapping the checked one sends
          // the same value again.
          CheckboxRow(checked = isCodeLogin, onCheckedChange = { onValidateCodeChanged(true) })
          Text("验证码登录（推荐，无需给密码）", color = AppColors.Primary, fontSize = 12.sp)
        }
        Spacer(Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
          CheckboxRow(checked = !isCodeLogin, onCheckedChange = { onValidateCodeChanged(false) })
          Text("密码登录", color = AppColors.Primary, fontSize = 12.sp)
        }
        // The password field leaves the composition in code-login mode, but the caller keeps the
        // password value it last received.
        if (!isCodeLogin) {
          Spacer(Modifier.height(8.dp))
          TextField(
            value = password,
            onValueChange = passwordState,
            modifier = Modifier.fillMaxWidth(),
            placeholder = OrderFieldPlaceholders.password,
            singleLine = true,
            shape = RoundedCornerShape(14.dp),
            colors = formFieldColors(),
          )
        }

        Spacer(Modifier.height(16.dp))
        Text(
          "提交后会进入支付页，付款确认后再安排打手；款项由平台托管，验收通过后打手才结算。",
          color = AppColors.TextHint,
          fontSize = 10.sp,
          lineHeight = 15.sp,
        )

        Spacer(Modifier.height(18.dp))
      }

      Row(
        Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Text("优惠券", color = AppColors.TextSecondary, fontSize = 12.sp)
        Spacer(Modifier.weight(1f))
        // A blank couponText, whether empty or only whitespace, shows the placeholder in the hint
        // colour. The text is clickable in both cases.
        Text(
          text = if (couponText.isBlank()) "暂无可用" else couponText,
          modifier = Modifier.clickable { onCouponClick() }.padding(6.dp),
          color = if (couponText.isBlank()) AppColors.TextHint else AppColors.Accent,
          fontSize = 12.sp,
        )
      }

      Row(
        Modifier.fillMaxWidth()
          .background(AppColors.BottomBar)
          .padding(horizontal = 18.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Column(Modifier.weight(1f)) {
          Text("总价", color = AppColors.TextSecondary, fontSize = 10.sp)
          Text(
            "￥${"%,.2f".format(price)}",
            color = AppColors.Accent,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
          )
        }

        // Until isAgreed is true, the button is drawn in the divider colour and clickable(enabled
        // = false) ignores taps. isSubmitting changes only the label, so the click stays governed
        // by isAgreed alone.
        Box(
          Modifier.clip(RoundedCornerShape(14.dp))
            .background(if (isAgreed) AppColors.ButtonEnabled else AppColors.Divider)
            .clickable(enabled = isAgreed) { onAgreeClick() }
            .padding(horizontal = 26.dp, vertical = 13.dp),
          contentAlignment = Alignment.Center,
        ) {
          Text(
            if (isSubmitting) "提交中…" else "立即购买",
            color = AppColors.OnButton,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
          )
        }
      }
    }
  }
  // kind 0 draws Page at full size. Any other value, negative numbers included, wraps it in a
  // Surface that is 94% of the available width, full height, with 22dp corners.
  when (kind) {
    0 -> Page()
    else -> Surface(
      modifier = Modifier.fillMaxWidth(0.94f).fillMaxHeight(),
      shape = RoundedCornerShape(22.dp),
      color = AppColors.Surface,
    ) {
      Page()
    }
  }
}
