/*
 * Fills four Compose states for a dashboard in a fixed order: session, membership, customer
 * orders, then referral data. Each request starts only after the previous one has returned and its
 * state has been set.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.HttpHelper
import app.api.MembershipFetcher
import app.api.MemberState
import app.api.fetchReferral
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
    val value = withContext(Dispatchers.IO) { MembershipFetcher().fetch() }
    statsState.value = value
    HttpHelper.cookieManager
    val value2 = withContext(Dispatchers.IO) { HttpHelper.fetchCustomerOrders() }
    itemsState.value = value2
    HttpHelper.cookieManager
    val value3 = withContext(Dispatchers.IO) { fetchReferral() }
    // A null referral result becomes 0 invited, so the count state always holds a number.
    countState.value = (value3 as ReferralState?)?.invited ?: 0
}
