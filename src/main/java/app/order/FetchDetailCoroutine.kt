package app.order

import app.api.CustomerWalletFetcher
import app.api.WalletInfo
import M.g0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api.ApiClient

suspend fun FetchDetailCoroutine(loading: g0_2<Boolean>, data: g0_2<WalletInfo?>) {
    loading.value = true
    val cookieManager = ApiClient.cookieManager
    // Whatever CustomerWalletFetcher returns, null included, replaces data before loading is cleared.
    val info = withContext(Dispatchers.IO) { CustomerWalletFetcher.fetch() }
    data.value = info
    loading.value = false
}
