/*
 * Loads the player referral on the IO dispatcher into result, then clears loading; this function
 * only clears the flag and never sets it.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.HttpHelper
import app.api.PlayerReferral
import app.api.ReferralFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 在 IO 线程加载状态，完成后清除加载标记
suspend fun loadState( result: MutableState<PlayerReferral?>,
                       loading: MutableState<Boolean>) {
    val sid = HttpHelper.cookieManager
    result.value = withContext(Dispatchers.IO) { ReferralFetcher.fetch() }
    loading.value = false
}
