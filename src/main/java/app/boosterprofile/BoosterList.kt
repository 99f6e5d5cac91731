/*
 * Lists the hot players under a header whose 全部 and 我的订单 buttons call onAll and onOrders. A tap on
 * a row and a tap on its 下单 button do the same first step: they store the tapped player in
 * navigator under the key "player". Only then do they call onPlayer or onOrder. Whatever those
 * callbacks open can therefore read the chosen player back from the map.
 */
package app.boosterprofile

import app.ui.PanelHeader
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
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.HotPlayer
import app.api.UserProfile
import app.theme.AppColors

/**
 * The hot players: tapping one keeps it in the map under "player" and asks for its page; "下单" on a
 * player keeps it there too and asks for an order with them, "全部" every player, "我的订单" the orders
 * tab. page is the list's page.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun BoosterList(
    user: UserProfile,
    navigator: SnapshotStateMap<Any?, Any?>,
    players: List<Any?>?,
    page: Int,
    onAll: () -> Any?,
    onScroll: Function<Unit>,
    onPlayer: () -> Any?,
    onOrder: () -> Any?,
    onOrders: () -> Any?,
) {
    // Items are 10dp apart and inset 16dp on each side. The header is the first item, so it
    // scrolls away with the list.
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        item {
            // Each button is a label paired with a lambda, which wraps the caller's callback.
            PanelHeader("热门打手", "全部" to { onAll() }, "我的订单" to { onOrders() })
        }
        // Entries that are not HotPlayer are dropped, and a null list renders only the header. For
        // example, [HotPlayer, null] shows one row.
        items(players.orEmpty().filterIsInstance<HotPlayer>()) { player ->
            Row(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppColors.CardBackground)
                    .clickable { navigator["player"] = player; onPlayer() }.padding(14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the two text lines all the width the 下单 button leaves, so long
                // names push nothing off the row.
                Column(Modifier.weight(1f)) {
                    Text(player.name + " · Lv." + player.level, color = AppColors.TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    // Fields are joined through their own string forms, with no formatting.
                    Text(player.games + " · 评分 " + player.rating + " · 完成 " + player.completed + " 单", color = AppColors.TextMuted, fontSize = 11.sp)
                }
                // The button takes its own click instead of the row's click. Tapping 下单 therefore
                // calls onOrder and not onPlayer, though both store the player first.
                TextButton({ navigator["player"] = player; onOrder() }) { Text("下单") }
            }
        }
    }
}
