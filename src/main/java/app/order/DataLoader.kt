/*
 * Loads the player profile and then the deposit info, each on the IO dispatcher, writing each into
 * its state. The deposit fetch starts only after the profile fetch finishes, and loadingState
 * turns false only after both complete.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.ApiClient
import app.api.DepositInfo
import app.api.FetchDepositCoroutine
import app.api.PlayerProfile
import app.api.ProfileStatusFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DataLoader(val profileState: MutableState<PlayerProfile?>, val depositState: MutableState<DepositInfo?>, val loadingState: MutableState<Boolean>) {
    suspend fun run() {
        ApiClient.cookieManager
        profileState.value = withContext(Dispatchers.IO) {
            ProfileStatusFetcher.fetch()
        }
        ApiClient.cookieManager
        // FetchDepositCoroutine is built with arguments 2 and null, then invoked as a suspend
        // lambda on the IO scope.
        depositState.value = withContext(Dispatchers.IO) {
            (FetchDepositCoroutine(2, null) as suspend CoroutineScope.() -> DepositInfo?)(this)
        }
        // If either fetch throws, this line is not reached and loadingState keeps its previous
        // value.
        loadingState.value = false
    }
}
