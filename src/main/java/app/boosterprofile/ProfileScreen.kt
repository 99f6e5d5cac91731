/*
 * Lays out the 我的 tab as a scrolling column: an account card, titled cards of tappable rows, an
 * update-check card and a logout button. The rows are plain label-to-callback pairs gathered into
 * sections, so adding or moving an entry means editing those lists, and the rendering loop treats
 * every section alike. isPlayer picks which role's sections and balances show. isPlayerAccount,
 * independently, decides only whether the apply row appears.
 */
package app.boosterprofile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.UserProfile
import app.order.ActionDispatcher3
import app.order.ScreenActionLambda
import app.order.StateSetterAction
import app.theme.AppColors
import app.ui.CheckUpdateRow

/**
 * The 我的 tab: the account card, then one row per screen the tab opens, grouped; the player's rows
 * for a player, the customer's for a customer, and "申请成为打手" only for an account that is not
 * one yet. Each row's action sets the flag of the screen it opens; onClose logs out.
 */
@Composable
fun ProfileScreen(
    user: UserProfile,
    isPlayer: Boolean,
    isPlayerAccount: Boolean,
    onWallet: ScreenActionLambda,
    onClose: () -> Unit,
    onCoupons: ScreenActionLambda,
    onWorkbench: ScreenActionLambda,
    onInvite: ScreenActionLambda,
    onPlayerNotices: ScreenActionLambda,
    onOnboarding: ScreenActionLambda,
    onPriceList: ScreenActionLambda,
    onMember: ScreenActionLambda,
    onNotices: ScreenActionLambda,
    onCustomRequests: ScreenActionLambda,
    onOrderQuery: ScreenActionLambda,
    onHotPlayers: ScreenActionLambda,
    onGifts: ScreenActionLambda,
    onSubscription: ScreenActionLambda,
    onNews: ScreenActionLambda,
    onFeed: ScreenActionLambda,
    onSupport: ScreenActionLambda,
    onReport: ScreenActionLambda,
    onBindEmail: ScreenActionLambda,
    onPassword: ScreenActionLambda,
    onApplyPlayer: ScreenActionLambda,
    onCancelAccount: ScreenActionLambda,
    onCertify: ScreenActionLambda,
    onDeposit: ScreenActionLambda,
    onContract: ScreenActionLambda,
    onMyPrices: ScreenActionLambda,
    onEditProfile: StateSetterAction,
    onTasks: StateSetterAction,
    onReceivedGifts: StateSetterAction,
) {
    // Each row wraps its callback in a new no-argument lambda. A player gets two sections, 接单 and
    // 钱包与资料; a customer gets the single 我的服务 section.
    val sections: List<Pair<String, List<Pair<String, () -> Unit>>>> = if (isPlayer) listOf(
        "接单" to listOf("工作台" to { onWorkbench() }, "入驻资质" to { onOnboarding() }, "实名认证" to { onCertify() },
            "押金" to { onDeposit() }, "签约合同" to { onContract() }, "我的价目" to { onMyPrices() }, "任务需求" to { onTasks() }),
        "钱包与资料" to listOf("钱包与提现" to { onWallet() }, "收到的礼物" to { onReceivedGifts() }, "编辑资料" to { onEditProfile() },
            "邀请有礼" to { onInvite() }, "消息通知" to { onPlayerNotices() }),
    ) else listOf(
        "我的服务" to listOf("钱包与充值" to { onWallet() }, "优惠券" to { onCoupons() }, "会员中心" to { onMember() },
            "邀请有礼" to { onInvite() }, "价格表 / 下单" to { onPriceList() }, "定制需求" to { onCustomRequests() },
            "查询订单" to { onOrderQuery() }, "热门打手 / 陪玩" to { onHotPlayers() }, "送礼物" to { onGifts() },
            "消息通知" to { onNotices() }),
    )
    // Appended for both roles, after the role's own sections.
    val common: Pair<String, List<Pair<String, () -> Unit>>> = "社区与帮助" to listOf("游戏订阅" to { onSubscription() }, "游戏资讯" to { onNews() }, "平台动态" to { onFeed() },
        "客服与帮助" to { onSupport() }, "举报" to { onReport() })
    // listOfNotNull drops the null entry, so on a player account this section has three rows, and
    // otherwise four with 申请成为打手 third. For example, a player account in customer view sees the
    // customer sections but no apply row.
    val account = "账号" to listOfNotNull<Pair<String, () -> Unit>>(
        "绑定邮箱" to { onBindEmail() }, "修改密码" to { onPassword() },
        if (isPlayerAccount) null else "申请成为打手" to { onApplyPlayer() }, "注销账号" to { onCancelAccount() },
    )
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Column(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(20.dp))
                .background(Brush.linearGradient(listOf(AppColors.GradientStart, AppColors.GradientEnd))).padding(18.dp),
        ) {
            // In player view an empty playerName falls back to the account name; customer view
            // always shows the account name.
            Text(if (isPlayer) user.playerName.ifEmpty { user.name } else user.name, color = AppColors.OnGradient, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            // A tap copies the account's phone (ActionDispatcher3 kind 6: 手机号已复制).
            Text(user.phone + " · " + user.level + (if (user.isMember) " · 会员" else ""), Modifier.clickable(onClick = ActionDispatcher3(LocalContext.current, 6, user)), color = AppColors.OnGradient.copy(alpha = 0.8f), fontSize = 12.sp)
            Spacer(Modifier.height(10.dp))
            // Player view shows only the withdrawable player balance. Customer view shows the
            // balance and the total spent, each formatted by AmountUtils.formatAmount.
            Text(
                if (isPlayer) "可提现 ￥" + AmountUtils.formatAmount(user.playerBalance)
                else "余额 ￥" + AmountUtils.formatAmount(user.balance) + " · 累计消费 ￥" + AmountUtils.formatAmount(user.totalSpent),
                color = AppColors.OnGradient,
                fontSize = 14.sp,
            )
        }
        // Adding a pair to a list appends it as one element, so the order is the role's sections,
        // then 社区与帮助, then 账号.
        for ((title, rows) in sections + common + account) {
            Text(title, Modifier.padding(top = 18.dp, bottom = 6.dp), color = AppColors.TextSecondary, fontSize = 12.sp)
            Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppColors.CardBackground)) {
                rows.forEachIndexed { i, (label, onClick) ->
                    if (i > 0) HorizontalDivider(color = AppColors.Border)
                    // clickable comes before padding, so the whole padded row, not only its text,
                    // takes the tap.
                    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(label, Modifier.weight(1f), color = AppColors.TextPrimary, fontSize = 14.sp)
                        Text("›", color = AppColors.TextMuted, fontSize = 14.sp)
                    }
                }
            }
        }
        // The update check sits in its own card after all the sections, outside the row lists.
        Column(Modifier.fillMaxWidth().padding(top = 12.dp).clip(RoundedCornerShape(16.dp)).background(AppColors.CardBackground)) { CheckUpdateRow() }
        Spacer(Modifier.height(18.dp))
        // onClose is handed to the button as is and runs on every tap.
        OutlinedButton(onClose, Modifier.fillMaxWidth()) { Text("退出登录") }
    }
}
