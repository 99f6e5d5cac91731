/*
 * Shows a centred spinner with a loading line and, when the price book already lists games, one
 * chip per game under it. A chip hands its game to onLoaded, and the bottom button calls onRetry.
 */
package app.boosterprofile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AssistChip
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.PriceBook
import app.order.ResetStateAction2
import app.theme.AppColors

/**
 * The first load: a spinner while the price book comes in. The games of a price book already at
 * hand can be picked right away (onLoaded opens the order tab on the game); onRetry stops waiting.
 */
@Composable
fun LoadingPanel(priceBook: PriceBook?, onRetry: ResetStateAction2, onLoaded: (Any?) -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(color = AppColors.Accent)
        Spacer(Modifier.height(12.dp))
        Text("正在加载价目…", color = AppColors.TextSecondary, fontSize = 13.sp)
        // A null price book, or one with no games, gives an empty list, so then only the spinner,
        // the text and the button show.
        val games = priceBook?.games.orEmpty()
        if (games.isNotEmpty()) {
            Spacer(Modifier.height(16.dp))
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each chip's label is the game's toString. The game object itself, not its label,
                // goes to onLoaded.
                for (game in games) AssistChip(onClick = { onLoaded(game) }, label = { Text(game.toString()) })
            }
        }
        Spacer(Modifier.height(8.dp))
        // The button shows whether or not any games are listed.
        TextButton({ onRetry() }) { Text("先进去看看") }
    }
}
