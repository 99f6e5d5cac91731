package app.boosterprofile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.OrderQueryResult
import app.order.ActionDispatcher3
import app.order.FormFieldRenderer
import app.order.SubmitOrderAction
import app.theme.AppColors
import app.ui.PanelHeader

/** The screens the profile's rows and the order flow open; Java calls them with its Composer. */
object CheckoutScreens {
    // Query an order by number (J19)

    /**
     * 查询订单: the number typed (如 ORD2026000133) is looked up through SubmitOrderAction (renderId 0),
     * which answers a blank one itself; the order found shows as a card that opens it through
     * onResult (its id). onAction goes back.
     */
    @JvmStatic
    @Composable
    fun orderQueryScreen(onAction: () -> Unit, onResult: (Int?) -> Unit) {
        val scope = rememberCoroutineScope()
        val number = remember { mutableStateOf("") }
        val message = remember { mutableStateOf<String?>(null) }
        val loading = remember { mutableStateOf(false) }
        val found = remember { mutableStateOf<OrderQueryResult?>(null) }
        val query = remember(scope) { SubmitOrderAction(scope, number, message, loading, found, 0) }
        Column(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            PanelHeader("查询订单", "返回" to onAction)
            @Suppress("UNCHECKED_CAST")
            OutlinedTextField(
                number.value,
                { number.value = it },
                Modifier.fillMaxWidth(),
                placeholder = FormFieldRenderer.variant7 as @Composable () -> Unit,
                singleLine = true,
            )
            Button({ query() }, Modifier.fillMaxWidth(), enabled = !loading.value) { Text(if (loading.value) "查询中…" else "查询") }
            message.value?.takeIf { it.isNotBlank() }?.let { Text(it, color = AppColors.Warning, fontSize = 13.sp) }
            found.value?.let { order ->
                Column(
                    Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppColors.CardBackground)
                        .clickable(onClick = ActionDispatcher3(onResult, 3, order)).padding(14.dp),
                ) {
                    Row {
                        Text("${order.game} · ${order.no}", Modifier.weight(1f), color = AppColors.TextMuted, fontSize = 12.sp)
                        Text(order.status, color = AppColors.Accent, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    }
                    Row {
                        Text(order.task, Modifier.weight(1f), color = AppColors.TextPrimary, fontSize = 15.sp)
                        Text("￥" + AmountUtils.formatAmount(order.price), color = AppColors.Price, fontSize = 15.sp)
                    }
                    Text(order.time + " · 查看详情 ›", color = AppColors.TextMuted, fontSize = 11.sp)
                }
            }
        }
    }
}
