/*
 * Fetches the site info through SiteInfoFetcher each time run is called. Each result replaces
 * whatever the state held before, so calling run again refreshes it.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.ApiClient
import app.api.SiteInfo
import app.api.SiteInfoFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SiteInfoLoader(val siteInfoState: MutableState<SiteInfo?>) {
    suspend fun run() {
        ApiClient.cookieManager
        // The fetch runs on the IO dispatcher, and the result is assigned back on the caller's
        // context.
        siteInfoState.value = withContext(Dispatchers.IO) {
            SiteInfoFetcher.fetch()
        }
    }
}
