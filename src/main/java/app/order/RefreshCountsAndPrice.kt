/*
 * Refreshes two counts from the player profile, then the price from the wallet, fetching each on
 * the IO dispatcher one after the other.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.PlayerProfileFetcher
import app.api.PlayerProfileFull
import app.api.PlayerWallet
import app.api.WalletFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RefreshCountsAndPrice(likeCountState: MutableState<Int?>, favCountState: MutableState<Int?>, priceState: MutableState<Double?>) {
    // A null profile leaves both counts unchanged.
    val player = withContext(Dispatchers.IO) { PlayerProfileFetcher.fetch() } as PlayerProfileFull?
    if (player != null) {
        val like = player.doingCount
        // Negative values leave the previous count in place.
        if (like >= 0) {
            likeCountState.value = like
        }
        val fav = player.doneCount
        if (fav >= 0) {
            favCountState.value = fav
        }
    }
    val wallet = withContext(Dispatchers.IO) { WalletFetcher().fetch() } as PlayerWallet?
    priceState.value = wallet?.available
}
