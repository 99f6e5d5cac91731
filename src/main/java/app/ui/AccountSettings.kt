package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.FeedItem
import app.api.NewsItem
import graphics.ShapeBrush

/** A post's top bar: back, then who wrote it and when. */
@Composable
fun showTopBar(item: FeedItem, onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onBack) { Text("‹ 返回") }
        Column(Modifier.weight(1f)) {
            Text(item.author, color = AppColors.TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Text(item.time, color = AppColors.TextMuted, fontSize = 11.sp)
        }
    }
}

/** One news item in full, under a back button. */
@Composable
fun showDetailScreen(item: NewsItem, onBack: () -> Unit) {
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onBack) { Text("‹ 返回") }
        Text(item.title, color = AppColors.TextPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(item.game + " · " + item.time, color = AppColors.TextMuted, fontSize = 11.sp)
        Text(item.content, color = AppColors.TextBody, fontSize = 14.sp, lineHeight = 21.sp)
    }
}

/** A small badge drawn in the brush's shape and fill, then its label. */
@Composable
fun showLabeledIcon(icon: ShapeBrush, label: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(18.dp).clip(icon.shape).background(icon.brush))
        Spacer(Modifier.width(8.dp))
        Text(label, color = AppColors.TextBody, fontSize = 13.sp)
    }
}
