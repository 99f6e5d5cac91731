package app.order

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.ChatMessage
import app.api.DailyReportItem
import app.api.Order
import app.api.OrderDetailData
import app.api.OrderShot
import app.boosterprofile.AmountUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The order screens' pieces and the snackbar helper their actions report through. */
object OrderScreens {
    /** An order's statuses in the order it passes through them. */
    @JvmField
    val orderStatuses = listOf("待支付", "待接单", "进行中", "待验收", "已完成", "已取消")

    fun showSnackbar(scope: CoroutineScope, host: SnackbarHostState, text: String) {
        scope.launch { host.showSnackbar(text) }
    }

    fun showMessage(scope: CoroutineScope, host: SnackbarHostState, text: String) = showSnackbar(scope, host, text)

    /** The order's amount under a label, e.g. "实付" and "￥80.00". */
    @JvmStatic
    @Composable
    fun amountCard(order: Order, label: String) {
        Row(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(AppColors.CardBackground).padding(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, Modifier.weight(1f), color = AppColors.TextSecondary, fontSize = 12.sp)
            Text("￥" + AmountUtils.formatAmount(order.price), color = AppColors.Price, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
    }

    /** An order's chat: the messages, then a field and a send button that hands the text on. */
    @JvmStatic
    @Composable
    fun chatPanel(messages: List<ChatMessage>, onSend: (String) -> Unit) {
        val text = remember { mutableStateOf("") }
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            if (messages.isEmpty()) Text("还没有消息", color = AppColors.TextMuted, fontSize = 12.sp)
            for (m in messages) {
                Text(
                    (if (m.mine) "我" else m.from) + " · " + m.time,
                    color = AppColors.TextMuted,
                    fontSize = 10.sp,
                )
                Text(m.text, color = AppColors.TextPrimary, fontSize = 13.sp)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(text.value, { text.value = it }, Modifier.weight(1f), placeholder = { Text("说点什么…") })
                Button(
                    onClick = { onSend(text.value.trim()); text.value = "" },
                    Modifier.padding(start = 8.dp),
                    enabled = text.value.isNotBlank(),
                ) { Text("发送") }
            }
        }
    }

    // The order's progress record (PanelContent's last kind): screenshots, daily reports, recordings.

    @Composable
    fun evidenceList(detail: OrderDetailData) {
        val lines = detail.shots.map { (it as OrderShot).label + "：" + it.url } +
            detail.reports.map { (it as DailyReportItem).date + " " + it.content } + detail.videos.map { "录屏：$it" }
        if (lines.isEmpty()) Text("还没有进度记录", color = AppColors.TextMuted, fontSize = 12.sp)
        lines.forEach { Text(it as String, Modifier.padding(vertical = 3.dp), color = AppColors.TextBody, fontSize = 12.sp) }
    }
}
