/*
 * Shows the received gifts. ReceivedGiftsScreen owns the total, the gift list, a loading flag and
 * the opened gift, and starts ReceivedGiftsLoader once. It hands the list, the scope and the
 * opened state to EntryListLambda for the rows. EntryRow compares each entry with that one opened
 * state, so at most one gift's message shows at a time. EntryListHeader and EntryListFooter are
 * the caption and the closing gap.
 */
package app.order

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.ReceivedGift
import app.boosterprofile.AmountUtils
import app.ui.PanelHeader
import kotlinx.coroutines.CoroutineScope

/**
 * The gifts the player has received, which 我的 → 收到的礼物 opens: their total and, through
 * EntryListLambda, one row each (ReceivedGiftsLoader loads both). A tapped gift shows its message.
 */
@Composable
fun ReceivedGiftsScreen(onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    // The total starts at 0.0, and that value is shown until the loader writes the real one.
    val total = remember { mutableStateOf(0.0) }
    val gifts = remember { mutableStateOf(emptyList<Any>()) }
    val loading = remember { mutableStateOf(true) }
    // Holds the one gift whose message is open, or null when none is open.
    val opened = remember { mutableStateOf<Any?>(null) }
    // Runs once per entry. The loader clears loading only after it has set both the total and the
    // list.
    LaunchedEffect(Unit) { ReceivedGiftsLoader(total, gifts, loading).run() }
    Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        PanelHeader("收到的礼物", "返回" to onBack)
        // The total line shows during loading as well, not only after it.
        Text("礼物总额 ￥" + AmountUtils.formatAmount(total.value), color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(10.dp))
        // Loading is checked before emptiness, so 还没有收到礼物 appears only once the load has finished.
        when {
            loading.value -> Text("加载中…", color = AppColors.textSecondary)
            gifts.value.isEmpty() -> Text("还没有收到礼物", color = AppColors.textHint, fontSize = 12.sp)
            else -> LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp), content = EntryListLambda(gifts, scope, opened))
        }
    }
}

@Composable
fun EntryListHeader() {
    Text("礼物明细", color = AppColors.textSecondary, fontSize = 12.sp)
}

/** One received gift; a tap opens (or closes) its message through rowState. */
@Composable
fun EntryRow(entry: Any, @Suppress("UNUSED_PARAMETER") scope: CoroutineScope, rowState: MutableState<Any?>) {
    // Every entry must be a ReceivedGift, and any other element throws ClassCastException here.
    val gift = entry as ReceivedGift
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppColors.surface)
            .clickable { rowState.value = if (rowState.value == entry) null else entry }.padding(14.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(gift.gift, Modifier.weight(1f), color = AppColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            Text("￥" + AmountUtils.formatAmount(gift.amount), color = AppColors.accent, fontSize = 14.sp)
        }
        Text(gift.fromAlias + " · " + gift.time, color = AppColors.textSecondary, fontSize = 10.sp)
        // A blank message shows （没有留言） instead.
        if (rowState.value == entry) Text(gift.message.ifBlank { "（没有留言）" }, Modifier.padding(top = 6.dp), color = AppColors.textBody, fontSize = 12.sp)
    }
}

@Composable
fun EntryListFooter() {
    Spacer(Modifier.height(24.dp))
}
