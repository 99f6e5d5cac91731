package app.order

import androidx.compose.runtime.MutableState
import app.api.PlayerWallet
import app.api.WalletFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadWallet(wallet: MutableState<PlayerWallet?>) {
    // The fetch runs on IO, and wallet is assigned back in the caller's context.
    val list = withContext(Dispatchers.IO) { WalletFetcher().fetch() }
    wallet.value = list
}
