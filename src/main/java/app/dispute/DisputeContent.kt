package app.dispute

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.DisputeItem
import app.api.Order
import app.custom.DisputeScreens
import app.order.LaunchRequestAction
import app.order.runWithStates
import app.theme.AppColors
import kotlinx.coroutines.CoroutineScope

/**
 * The disputes tab for role ("player" or "customer"): the user's own disputes (runWithStates;
 * a tapped one shows its summary, LaunchRequestAction), or the public ones open to a vote
 * (DisputeScreens.DisputeVoteScreen, whose back returns here); onPage hears which of the two is
 * shown. order and onOrder belong to the dispute form, which opens from an order's detail.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@Composable
fun DisputeContent(role: String, order: Order?, onPage: kotlin.jvm.functions.Function1<Any?, Unit>, onOrder: Any?) {
    var page by remember { mutableIntStateOf(0) }
    val scope = rememberCoroutineScope()
    val mine = remember { mutableStateOf<List<DisputeItem>>(emptyList()) }
    val loading = remember { mutableStateOf(true) }
    val summary = remember { mutableStateOf<Pair<String?, String?>?>(null) }
    LaunchedEffect(page) {
        onPage(page)
        if (page == 0) runWithStates(role, {}, mine as MutableState<Any?>, summary as MutableState<Any?>, loading as MutableState<Any?>)
    }
    if (page == 1) return DisputeScreens.DisputeVoteScreen({ page = 0 }) {}
    summary.value?.let { (reason, text) ->
        AlertDialog({ summary.value = null }, { TextButton({ summary.value = null }) { Text("知道了") } }, title = { Text(reason.orEmpty()) }, text = { Text(text.orEmpty()) })
    }
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        item {
            Text("纠纷与售后", Modifier.padding(top = 16.dp), color = AppColors.TextPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 8.dp)) {
                listOf("我的纠纷", "纠纷公示").forEachIndexed { i, label -> FilterChip(page == i, { page = i }, { Text(label) }) }
            }
        }
        if (loading.value) item { Text("加载中…", color = AppColors.TextMuted, fontSize = 12.sp) }
        else if (mine.value.isEmpty()) item { Text("没有纠纷，放心下单", color = AppColors.TextMuted, fontSize = 12.sp) }
        items(mine.value) { d ->
            val open = remember(d) { LaunchRequestAction(scope, d, summary) as () -> Unit }
            Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppColors.CardBackground).clickable(onClick = open).padding(14.dp)) {
                Text("${d.game} · ${d.task}", color = AppColors.TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                Text("${d.orderNo} · ${d.reason}", color = AppColors.TextBody, fontSize = 12.sp)
                Text("${d.status} · ${d.time}", color = AppColors.TextMuted, fontSize = 11.sp)
            }
        }
    }
}

// The message centre's (MessageTabsContent's) tab option and empty list.

@Composable
fun SelectableOption(label: String, selected: Boolean, onClick: () -> Unit) {
    FilterChip(selected, onClick, { Text(label) })
}

@Composable
fun EmptyText(text: String) {
    Text(text, Modifier.fillMaxWidth().padding(32.dp), color = AppColors.TextMuted, fontSize = 13.sp, textAlign = TextAlign.Center)
}
