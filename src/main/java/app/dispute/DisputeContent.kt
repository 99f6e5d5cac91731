package app.dispute

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.DisputeItem
import app.api.DisputeListFetcher
import app.api.FetchDisputes
import app.api.Order
import app.api.PublicDispute
import app.order.OrderListBuilder
import app.order.StateSetterLambda
import app.theme.AppColors

/**
 * The disputes tab for role ("player" or "customer"): the user's own disputes, or the public ones
 * open to a vote; onPage hears which of the two is shown. order (the order a new dispute would be
 * about) and onOrder (which resolves an order id among the loaded orders) belong to the dispute form,
 * which is not opened from here yet.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun DisputeContent(role: String, order: Order?, onPage: StateSetterLambda, onOrder: OrderListBuilder) {
    var page by remember { mutableIntStateOf(0) }
    var mine by remember { mutableStateOf<List<DisputeItem>?>(null) }
    var public by remember { mutableStateOf<List<PublicDispute>?>(null) }
    LaunchedEffect(page) {
        onPage(page)
        if (page == 0) mine = FetchDisputes(role) ?: emptyList() else public = DisputeListFetcher().fetch() ?: emptyList()
    }
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        item {
            Text("纠纷与售后", Modifier.padding(top = 16.dp), color = AppColors.TextPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 8.dp)) {
                listOf("我的纠纷", "纠纷公示").forEachIndexed { i, label -> FilterChip(page == i, { page = i }, { Text(label) }) }
            }
        }
        val rows: List<Triple<String, String, String>>? = if (page == 0) {
            mine?.map { Triple("${it.game} · ${it.task}", "${it.orderNo} · ${it.reason}", "${it.status} · ${it.time}") }
        } else {
            public?.map { Triple("${it.game} · ${it.task}", it.reason, "${it.status} · 顾客 ${it.votesCustomer} 票 / 打手 ${it.votesPlayer} 票") }
        }
        if (rows == null) item { Text("加载中…", color = AppColors.TextMuted, fontSize = 12.sp) }
        else if (rows.isEmpty()) item { Text(if (page == 0) "没有纠纷，放心下单" else "暂时没有公示的纠纷", color = AppColors.TextMuted, fontSize = 12.sp) }
        items(rows.orEmpty()) { (title, detail, status) ->
            Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppColors.CardBackground).padding(14.dp)) {
                Text(title, color = AppColors.TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                Text(detail, color = AppColors.TextBody, fontSize = 12.sp)
                Text(status, color = AppColors.TextMuted, fontSize = 11.sp)
            }
        }
    }
}
