/*
 * Renders one card per row of a lazy list over a fixed list of mixed items, choosing the layout
 * from the constructor's kind and casting the item at the given index to the matching type. All
 * four layouts share the same rounded, bordered, padded card style, and a tap anywhere on the card
 * passes the cast item to onSelect. invoke is called once per index.
 */
package app.order

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.AppNotification
import app.api.FeedItem
import app.api.NewsItem
import app.ui.SubmitHelper.withBorder

class RecordItemsContent(
    private val items: List<Any>,
    private val onSelect: (Any) -> Unit,
    private val kind: Int,
) {
    // One list row per kind: 0 notification, 1 feed entry, 2 news item, otherwise a hit.
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // kind is fixed for the whole instance, so every item in the list must be of the type cast
        // for that kind. A mismatched item throws at the cast, and so does an index outside the
        // list.
        when (kind) {
            0 -> {
                val n = items[index] as AppNotification
                // Clip comes before background so the fill follows the rounded corners. Clickable
                // comes before padding so the 14dp padding is part of the tap area.
                Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppColors.CardBackground)
                    .withBorder(width = 1.dp, color = AppColors.CardBorder, shape = RoundedCornerShape(16.dp)).clickable { onSelect(n) }.padding(14.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(n.type, color = AppColors.Accent, fontSize = 11.sp)
                        // The weighted spacer takes all leftover width, which pushes the time to
                        // the right edge of the header.
                        Spacer(Modifier.weight(1f))
                        Text(n.time, color = AppColors.TextMuted, fontSize = 10.sp)
                    }
                    // Notification content has no line limit, so the card grows with the text.
                    Spacer(Modifier.height(4.dp))
                    Text(n.content, color = AppColors.TextPrimary, fontSize = 13.sp, lineHeight = 19.sp)
                }
            }
            1 -> {
                val f = items[index] as FeedItem
                Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppColors.CardBackground)
                    .withBorder(width = 1.dp, color = AppColors.CardBorder, shape = RoundedCornerShape(16.dp)).clickable { onSelect(f) }.padding(14.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(f.author, color = AppColors.Accent, fontSize = 11.sp)
                        Spacer(Modifier.weight(1f))
                        Text(f.time, color = AppColors.TextMuted, fontSize = 10.sp)
                    }
                    Spacer(Modifier.height(6.dp))
                    // Feed content stops at six lines and ends with an ellipsis, which keeps long
                    // posts from making very tall rows.
                    Text(f.content, color = AppColors.TextPrimary, fontSize = 13.sp, lineHeight = 19.sp, overflow = TextOverflow.Ellipsis, maxLines = 6)
                }
            }
            2 -> {
                val nw = items[index] as NewsItem
                Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppColors.CardBackground)
                    .withBorder(width = 1.dp, color = AppColors.CardBorder, shape = RoundedCornerShape(16.dp)).clickable { onSelect(nw) }.padding(14.dp)) {
                    Text(nw.title, color = AppColors.TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                    // When the summary is blank, its 5dp spacer is skipped as well, so the card
                    // shows only the title, one 5dp gap and the time.
                    if (nw.summary.isNotBlank()) {
                        Spacer(Modifier.height(5.dp))
                        Text(nw.summary, color = AppColors.TextSecondary, fontSize = 12.sp, lineHeight = 18.sp)
                    }
                    Spacer(Modifier.height(5.dp))
                    Text(nw.time, color = AppColors.TextMuted, fontSize = 10.sp)
                }
            }
            else -> {
                // This branch takes every kind other than 0, 1 and 2, negative values included.
                val h = items[index] as Hit
                Row(Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppColors.CardBackground)
                    .withBorder(width = 1.dp, color = AppColors.CardBorder, shape = RoundedCornerShape(16.dp)).clickable { onSelect(h) }.padding(14.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    // The weighted column fills the width left over after the price, so the price
                    // keeps its natural width at the right. Long task text wraps instead of
                    // pushing the price out.
                    Column(Modifier.weight(1f)) {
                        Text(h.task, color = AppColors.TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                        Spacer(Modifier.height(3.dp))
                        Text(h.game, color = AppColors.TextMuted, fontSize = 11.sp)
                    }
                    // The price gets grouping separators and two decimals after the prefix
                    // character, so 1234.5 shows as 1,234.50 in a locale that groups with commas.
                    Text("\uFFE5%,.2f".format(h.price), color = AppColors.Price, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}
