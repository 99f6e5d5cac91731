/*
 * Renders a scrollable home feed inside a Box, built entirely from constructor values, so the
 * caller owns all data and every click handler. Content stacks its sections top to bottom in one
 * Column, and taps are forwarded to the matching lambda parameters with no local handling.
 * announcementState is the only MutableState field, so updating it recomposes the panel. Every
 * other field is a plain val, so new lists, counts or a new current order mean building a new
 * panel instance.
 */
package app.order

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.Announcement
import app.api.Order
import app.api.PriceItem
import app.theme.AppColors
import app.ui.GameGrid
import app.ui.MainContent
import app.ui.PriceRow
import app.ui.ServiceBanner
import app.ui.showAnnouncement
import app.ui.showDivider
import app.ui.showHeadline
import app.util.logDebug

/**
 * 接单首页内容（下拉刷新容器内的可滚动列）：顶部内容 → 公告 → 游戏网格 → 横滑大图 →
 * 「热门服务」（最多四项，两行各两项）→ 已完成 / 进行中 / 待付款 统计卡 → 「我的进度」当前订单。
 */
class ServiceOrderPanel(
    private val selectedTab: Int,
    private val onRetry: () -> Unit,
    private val onCancel: () -> Unit,
    private val onDetail: () -> Unit,
    private val gameCards: List<Order>,
    private val serviceIcons: Map<String, Int>,
    private val onServiceClick: (PriceItem) -> Unit,
    private val onAllServices: () -> Unit,
    private val hotServices: List<PriceItem>,
    private val currentOrder: Order?,
    private val onOrderClick: (Order) -> Unit,
    private val announcementState: MutableState<List<Announcement>>,
    private val priceRate: Double,
    private val completedCount: Int,
    private val pendingCount: Int,
    private val onAllOrders: () -> Unit,
) {
    /**
     * Declared as a BoxScope extension, so it can only be called from within a Box's content
     * lambda.
     */
    @Composable
    fun BoxScope.Content() {
        // The column fills the Box and scrolls vertically; rememberScrollState keeps the scroll
        // offset across recompositions.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            MainContent(
                selectedTab = selectedTab,
                onRetry = onRetry,
                onCancel = onCancel,
                onDetail = onDetail,
            )

            // 公告（取第一条）
            val announcement = announcementState.value.firstOrNull()
            // An empty announcement list makes firstOrNull return null, so the whole section is
            // skipped; with three entries only the first is shown.
            if (announcement != null) {
                showAnnouncement(announcement)
            }

            // 游戏网格
            MultiActionLambda(gameCards, serviceIcons, onServiceClick, onAllServices, 0, 0)(currentComposer, 0)

            // 横滑大图
            ServiceBanner(
                onGoMarket = onAllServices,
            )

            // The grid, the banner and the hot-services link all receive onAllServices, so they
            // lead to the same place. With an empty hotServices list, the stats card follows right
            // after this divider.
            showDivider()

            // 热门服务：最多取四项，每行两项
            if (hotServices.isNotEmpty()) {
                // This gap sits inside the if, so an empty hotServices list adds no extra space.
                Spacer(Modifier.height(18.dp))
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        "热门服务",
                        color = AppColors.TextPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // The weighted spacer takes the free width and pushes the link text to the
                    // right edge.
                    Spacer(Modifier.weight(1f))
                    Text(
                        "全部",
                        modifier = Modifier.clickable { onAllServices() },
                        color = AppColors.Accent,
                        fontSize = 12.sp,
                    )
                }
                Spacer(Modifier.height(10.dp))
                // take(4) caps the list: seven services show only the first four, while three stay
                // as three.
                val shown = hotServices.take(4)
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // The first row holds items 0 and 1; each card has weight 1f, so a single
                    // service stretches across the full row.
                    for (service in shown.take(2)) {
                        PriceRow(service, priceRate, Modifier.weight(1f)) { onServiceClick(service) }
                    }
                }
                // This spacer is emitted even when there is no second row, which leaves a 10dp gap
                // under a lone first row.
                Spacer(Modifier.height(10.dp))
                // A second row exists only with three or four items; drop(2) yields the third and
                // fourth, and a lone third card stretches to full width.
                if (shown.size > 2) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        for (service in shown.drop(2)) {
                            PriceRow(service, priceRate, Modifier.weight(1f)) { onServiceClick(service) }
                        }
                    }
                }
            }

            // 订单统计卡
            Spacer(Modifier.height(18.dp))
            // Modifier order matters: the outer padding gives 16dp side margins, clip rounds the
            // gradient, and the final padding insets the content inside it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .background(Brush.linearGradient(listOf(AppColors.TextPrimary, AppColors.BannerEnd)))
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The text column takes whatever width is left after the three headline figures.
                Column(Modifier.weight(1f)) {
                    Text(
                        "值得托付的代肝平台",
                        color = AppColors.OnBanner,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        "用专业和责任，守护每一份热爱",
                        color = AppColors.OnBanner.copy(alpha = 0.75f),
                        fontSize = 10.sp,
                    )
                }
                // The completed and pending counts are shown exactly as passed in; no other data
                // feeds them.
                showHeadline("$completedCount", "已完成")
                Spacer(Modifier.width(14.dp))
                // This runs on every recomposition of the card and logs "null" when there is no
                // current order.
                logDebug(currentOrder.toString())
                // The in-progress figure is derived here, not passed in: it is "1" when
                // currentOrder is non-null and "0" otherwise, so it never exceeds one.
                showHeadline(if (currentOrder == null) "0" else "1", "进行中")
                Spacer(Modifier.width(14.dp))
                showHeadline("$pendingCount", "待付款")
            }

            // 当前订单
            if (currentOrder != null) {
                // currentOrder is a private val, so the null check smart-casts it to Order for
                // this whole block, including the click lambda.
                Spacer(Modifier.height(18.dp))
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        "我的进度",
                        color = AppColors.TextPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // The weighted spacer pushes "全部订单" to the right edge.
                    Spacer(Modifier.weight(1f))
                    Text(
                        "全部订单",
                        modifier = Modifier.clickable { onAllOrders() },
                        color = AppColors.Accent,
                        fontSize = 12.sp,
                    )
                }
                Spacer(Modifier.height(10.dp))
                // clickable comes after clip and border, so the ripple follows the rounded shape;
                // the trailing 14dp padding lies inside the tappable area.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .clip(RoundedCornerShape(18.dp))
                        .background(AppColors.CardBackground)
                        .border(1.dp, AppColors.Border, RoundedCornerShape(18.dp))
                        .clickable { onOrderClick(currentOrder) }
                        .padding(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // 取名称前两个字作头像
                    Box(
                        modifier = Modifier
                            .size(42.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(AppColors.AccentLight),
                        contentAlignment = Alignment.Center,
                    ) {
                        // take(2) shows the first two characters of the game name; a one-character
                        // name shows just that character.
                        Text(
                            currentOrder.game.take(2),
                            color = AppColors.Accent,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                    Spacer(Modifier.width(12.dp))
                    // The weighted column lets the status text on the right keep its natural
                    // width.
                    Column(Modifier.weight(1f)) {
                        // The title joins game and task with a middle dot, for example "X · Y".
                        Text(
                            "${currentOrder.game} · ${currentOrder.task}",
                            color = AppColors.TextPrimary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        Spacer(Modifier.height(3.dp))
                        Text(
                            currentOrder.remark,
                            color = AppColors.TextSecondary,
                            fontSize = 10.sp,
                        )
                    }
                    // The status string is shown as-is, with no mapping or formatting.
                    Text(
                        currentOrder.status,
                        color = AppColors.TextHint,
                        fontSize = 11.sp,
                    )
                }
            }

            // The bottom gap keeps the last card clear of the end of the scroll area.
            Spacer(Modifier.height(28.dp))
        }
    }
}
