package app.order

import app.api.WalletFetcher2
import app.api.WalletInfo
import M.g0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api.ApiClient

suspend fun FetchDetailCoroutine(loading: g0_2<Boolean>, data: g0_2<WalletInfo?>) {
    loading.value = true
    val cookieManager = ApiClient.cookieManager
    // Whatever WalletFetcher2 returns, null included, replaces data before loading is cleared.
    val info = withContext(Dispatchers.IO) { WalletFetcher2.fetch() }
    data.value = info
    loading.value = false
}
