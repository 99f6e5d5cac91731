package app.order

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.PlayerWallet
import app.api.Order

val DEFAULT_INDEX = 0

private val workSteps = listOf(
    "登录顾客账号（验证码 / 密码）",
    "确认区服与角色，截图留档",
    "完成订单里的全部目标",
    "截图 + 录屏，准备交付",
)

@Composable
fun showStatItem(label: String, value: String, modifier: Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Kept to one line so the three stats keep the same height when an amount is long.
        Text(value, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, color = AppColors.textPrimary, maxLines = 1)
        Spacer(modifier = Modifier.height(3.dp))
        Text(label, fontSize = 10.sp, color = AppColors.textHint)
    }
}

@Composable
fun showWorkbenchHeader(count: Int, onBack: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Brush.horizontalGradient(listOf(AppColors.primary, AppColors.gradientStart)))
            .padding(start = 8.dp, top = 8.dp, end = 20.dp, bottom = 18.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier.size(40.dp).clip(CircleShape).clickable { onBack() },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    "返回",
                    modifier = Modifier.size(22.dp),
                    tint = AppColors.onPrimary,
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
            // The weight makes the title column take the remaining width, which keeps the icon at
            // the trailing edge.
            Column(modifier = Modifier.weight(1f)) {
                Text("工作台", fontSize = 18.sp, fontWeight = FontWeight.SemiBold, color = AppColors.onPrimary)
                Text(
                    if (count > 0) "手上 $count 单 · 别让顾客等太久" else "现在没有在手的单",
                    fontSize = 11.sp,
                    color = AppColors.onPrimary.copy(alpha = 0.78f),
                )
            }
            OrderIcon(24.dp, AppColors.onPrimary.copy(alpha = 0.85f))
        }
    }
}

@Composable
fun showWithdrawalSummary(wallet: PlayerWallet?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(AppColors.surface)
            .border(1.dp, AppColors.divider, RoundedCornerShape(20.dp))
            .padding(vertical = 16.dp),
    ) {
        showStatItem(
            "可提现",
            "￥" + "%.2f".format(wallet?.withdrawable ?: 0.0),
            modifier = Modifier.weight(1f),
        )
        // A 1dp divider between the equal-weight stats; the three columns share the rest of the
        // width evenly.
        Box(modifier = Modifier.width(1.dp).height(30.dp).background(AppColors.divider))
        showStatItem(
            "待结算",
            "￥" + "%.2f".format(wallet?.pending ?: 0.0),
            modifier = Modifier.weight(1f),
        )
        Box(modifier = Modifier.width(1.dp).height(30.dp).background(AppColors.divider))
        showStatItem(
            "累计已提现",
            "￥" + "%.2f".format(wallet?.totalWithdrawn ?: 0.0),
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
fun showEmptyOrderState() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(AppColors.surface)
            .border(1.dp, AppColors.divider, RoundedCornerShape(20.dp))
            .padding(vertical = 44.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        OrderIcon(32.dp, AppColors.primaryLight)
        Spacer(modifier = Modifier.height(10.dp))
        Text("现在没有在手的单", fontSize = 14.sp, color = AppColors.textSecondary)
        Spacer(modifier = Modifier.height(4.dp))
        Text("去「可接单」接一单就有活了", fontSize = 11.sp, color = AppColors.textHint)
    }
}

@Composable
fun showOrderCard(order: Order, onClick: () -> Unit) {
    val card = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(20.dp))
        .background(AppColors.surface)
        .border(1.dp, AppColors.divider, RoundedCornerShape(20.dp))
    // clickable comes after clip so the ripple follows the rounded corners, and before padding so
    // the padded area also responds. The button below calls the same onClick.
    Column(modifier = card.clickable { onClick() }.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(AppColors.primaryLight)
                    .padding(horizontal = 8.dp, vertical = 3.dp),
            ) {
                Text(order.game, fontSize = 11.sp, color = AppColors.primary)
            }
            Spacer(modifier = Modifier.width(8.dp))
            Text(order.no, fontSize = 10.sp, color = AppColors.textHint)
            Spacer(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(AppColors.accentLight)
                    .padding(horizontal = 8.dp, vertical = 3.dp),
            ) {
                Text("进行中", fontSize = 11.sp, color = AppColors.accent)
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(order.task, fontSize = 16.sp, fontWeight = FontWeight.Medium, color = AppColors.textPrimary)
            Spacer(modifier = Modifier.weight(1f))
            Text(
                "￥" + "%,.2f".format(order.price),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                color = AppColors.accent,
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(5.dp)
                .clip(RoundedCornerShape(3.dp))
                .background(AppColors.divider),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .height(5.dp)
                    .clip(RoundedCornerShape(3.dp))
                    .background(Brush.horizontalGradient(listOf(AppColors.gradientStart, AppColors.accent))),
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("顾客 · ${order.customerName}", fontSize = 11.sp, color = AppColors.textSecondary)
            Spacer(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(Brush.horizontalGradient(listOf(AppColors.gradientStart, AppColors.gradientEnd)))
                    .clickable { onClick() }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                Text("进入工作", fontSize = 12.sp, fontWeight = FontWeight.Medium, color = AppColors.onPrimary)
            }
        }
    }
}

@Composable
fun showWorkScreen(
    orders: ArrayList<Order>,
    onBack: () -> Unit,
    onStatusChange: (Order, Int) -> Unit,
    onSelect: (Order) -> Unit,
) {
    var selectedOrder by remember { mutableStateOf<Order?>(null) }
    var wallet by remember { mutableStateOf<PlayerWallet?>(null) }
    // Keyed on Unit, so the fetch runs once when this screen enters composition. It sits above the
    // early return, so opening and closing an order neither cancels nor repeats it. Until it
    // completes, wallet is null and the summary shows zeros.
    LaunchedEffect(Unit) { wallet = fetchWallet() }
    BackHandler(enabled = false) {
        if (selectedOrder != null) selectedOrder = null else onBack()
    }
    // Copied into a local val because a delegated var cannot be smart-cast; the lambdas below also
    // capture this non-null order rather than rereading the state.
    val editing = selectedOrder
    // While an order is selected, this branch replaces the whole list screen and returns early, so
    // SystemBarColor and the Scaffold below are not composed; clearing selectedOrder brings the
    // list back.
    if (editing != null) {
        val onClose = { selectedOrder = null }
        val onSubmit = { onSelect(editing) }
        // Reports status 1 for this order, then clears the selection so the list shows again.
        val onEdit = {
            onStatusChange(editing, 1)
            selectedOrder = null
        }
        WalletSection(order = editing, onBack = onClose, onConfirm = onSubmit, onCancel = onEdit)
        return
    }
    SystemBarColor(AppColors.primary, false)
    Scaffold(
        containerColor = AppColors.background,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { padding ->
        LazyColumn(modifier = Modifier.padding(padding)) {
            item { showWorkbenchHeader(orders.size, onBack) }
            item { showWithdrawalSummary(wallet) }
            // An empty list shows a single placeholder item instead of cards; the header and
            // wallet summary are always shown.
            if (orders.isEmpty()) {
                item { showEmptyOrderState() }
            } else {
                // Tapping a card stores that order, which switches this screen to the order branch
                // above.
                items(orders) { order -> showOrderCard(order) { selectedOrder = order } }
            }
        }
    }
}
