/*
 * Stateless pieces of the home screen: a header row with three actions, the game grid, the service
 * banner, an announcement strip, a divider and a generic panel header. Each one draws only from
 * its arguments and reports taps through the callbacks it is given. None of them keeps state or
 * loads data, and all colours come from AppColors.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.Announcement
import app.api.Order
import app.api.PriceItem
import app.theme.AppColors

/** The home's top row: refresh, notices and after-sales; the one at selectedTab is marked. */
@Composable
fun MainContent(selectedTab: Int, onRetry: () -> Unit, onCancel: () -> Unit, onDetail: () -> Unit) {
    // The title takes the leftover width with weight 1, which pushes the three actions to the
    // right edge.
    Row(
        Modifier.fillMaxWidth().padding(start = 20.dp, end = 12.dp, top = 16.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("首页", Modifier.weight(1f), color = AppColors.TextPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        // Indices 0, 1 and 2 pair with the labels in this order, so selectedTab 1 marks 通知, and
        // any value outside 0..2 marks none.
        listOf("刷新" to onRetry, "通知" to onCancel, "售后" to onDetail).forEachIndexed { i, (label, onClick) ->
            Text(
                label,
                Modifier.clip(RoundedCornerShape(12.dp)).clickable(onClick = onClick).padding(horizontal = 10.dp, vertical = 6.dp),
                color = if (i == selectedTab) AppColors.Accent else AppColors.TextSecondary,
                fontSize = 13.sp,
            )
        }
    }
}

/**
 * The games, four to a row, each with its badge (gameIcons: game → badge colour) and, where the
 * customer has ordered it, the service of its first card; a tile offers that service again, or the
 * game when there is none. The last tile opens every service.
 */
@Composable
fun GameGrid(cards: List<Order>, gameIcons: Map<String, Int>, onClick: (PriceItem) -> Unit, onMoreClick: () -> Unit) {
    // Four badge colours are used in turn; a game's index modulo 4 picks one, so index 5 gets the
    // second colour.
    val badges = listOf(AppColors.Accent, AppColors.GradientEnd, AppColors.Warning, AppColors.Primary)
    // One tile per game, then the "更多" tile (null).
    val tiles: List<String?> = gameIcons.keys.toList() + null
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // chunked(4) splits the tiles into rows of four, and the last row may be shorter: 6 games
        // plus 更多 make 7 tiles, in rows of 4 and 3.
        for (row in tiles.chunked(4)) Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            for (game in row) {
                // A game's first card in list order supplies the tile's price and task. A game the
                // customer has never ordered has no card.
                val card = cards.firstOrNull { it.game == game }
                Column(
                    Modifier.weight(1f).clip(RoundedCornerShape(14.dp)).clickable {
                        // The 更多 tile (game null) calls onMoreClick. Any other tile sends a
                        // PriceItem; without a card its price is 0.0 and its task is empty.
                        if (game == null) onMoreClick() else onClick(PriceItem(card?.price ?: 0.0, game, card?.task ?: "", "", ""))
                    }.padding(vertical = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A game missing from gameIcons falls back to index 0, which is the first
                    // badge colour.
                    Box(
                        Modifier.size(44.dp).clip(RoundedCornerShape(12.dp))
                            .background(if (game == null) AppColors.Surface else badges[(gameIcons[game] ?: 0) % badges.size]),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The badge shows the game's first character, or ··· on the 更多 tile; an
                        // empty game name leaves the badge blank.
                        Text(game?.take(1) ?: "···", color = if (game == null) AppColors.TextSecondary else AppColors.OnPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    }
                    Spacer(Modifier.height(4.dp))
                    Text(game ?: "更多", color = AppColors.TextPrimary, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    // Only ordered games get this task line, so tiles in one row can differ in
                    // height by a line.
                    if (card != null) Text(card.task, color = AppColors.TextMuted, fontSize = 9.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
            // Pads a short last row with empty weighted spacers so its tiles keep the width of a
            // full row; a row of 3 gets one spacer.
            repeat(4 - row.size) { Spacer(Modifier.weight(1f)) }
        }
    }
}

/** The wide banner that leads to every service. */
@Composable
fun ServiceBanner(onGoMarket: () -> Unit) {
    // The clip comes before the background and clickable, so both the gradient and the ripple
    // follow the rounded corners. The 18dp inner padding comes last, which keeps the whole padded
    // area clickable.
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).clip(RoundedCornerShape(18.dp))
            .background(Brush.linearGradient(listOf(AppColors.GradientStart, AppColors.GradientEnd)))
            .clickable(onClick = onGoMarket).padding(18.dp),
    ) {
        Text("代肝 · 陪玩 · 上分", color = AppColors.OnGradient, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(4.dp))
        Text("看看全部服务与价格 ›", color = AppColors.OnGradient.copy(alpha = 0.8f), fontSize = 11.sp)
    }
}

/**
 * A one-line strip: a bold label, then the title and content joined by a full-width colon.
 */
@Composable
fun showAnnouncement(a: Announcement) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp).clip(RoundedCornerShape(12.dp))
            .background(AppColors.AccentLight).padding(horizontal = 12.dp, vertical = 8.dp),
    ) {
        Text("公告", color = AppColors.Accent, fontSize = 11.sp, fontWeight = FontWeight.Bold)
        // This Text has no weight but is the last child of the row, so it gets the remaining width
        // and a long text is cut off with an ellipsis.
        Text(
            "  " + a.title + "：" + a.content,
            color = AppColors.TextBody,
            fontSize = 11.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Inset 16dp at each side so it lines up with the strips and the grid.
 */
@Composable
fun showDivider() {
    HorizontalDivider(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), color = AppColors.Border)
}

/** A tab's title row with its text actions. */
@Composable
fun PanelHeader(title: String, vararg actions: Pair<String, () -> Unit>) {
    // Each action becomes a TextButton, in the order given, after the title; with no actions only
    // the title is shown.
    Row(Modifier.fillMaxWidth().padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), color = AppColors.TextPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        actions.forEach { (label, onClick) -> TextButton(onClick) { Text(label) } }
    }
}
