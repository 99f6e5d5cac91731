package app.order

import androidx.compose.runtime.MutableState
import app.api.HttpHelper
import app.api.MembershipFetcher
import app.api.MemberState
import app.api.OrderStatusLoader
import app.api.FetchReferral
import app.api.ReferralState
import app.api.Session
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadDashboard(
    userState: MutableState<Session?>,
    statsState: MutableState<MemberState?>,
    itemsState: MutableState<List<Any?>?>,
    countState: MutableState<Int>
) {
    HttpHelper.cookieManager
    userState.value = HttpHelper.fetchUserInfo()
    HttpHelper.cookieManager
    val value = withContext(Dispatchers.IO) { MembershipFetcher(2) }
    statsState.value = value
    HttpHelper.cookieManager
    val value2 = withContext(Dispatchers.IO) { OrderStatusLoader(2) }
    itemsState.value = value2
    HttpHelper.cookieManager
    val value3 = withContext(Dispatchers.IO) { FetchReferral(2) }
    countState.value = (value3 as ReferralState?)?.invited ?: 0
}
