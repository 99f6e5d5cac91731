/*
 * Refreshes the order hall's three states from HttpHelper in sequence: claimable orders into pool,
 * the player's orders into mine, and the notification count into unreadCount. refreshing is held
 * true through AmountUtils.setLoading for the whole run.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.HttpHelper
import app.boosterprofile.AmountUtils

// 依次拉取订单、流水与未读数，写回三个 State；期间置加载标志。

suspend fun refreshHall(
    refreshing: MutableState<Boolean>,
    pool: MutableState<List<OrderItem>>,
    mine: MutableState<List<RecordItem>>,
    unreadCount: MutableState<Int>,
) {
    // The three fetches run one after another, and the flag is cleared only after all of them
    // return.
    AmountUtils.setLoading(refreshing, true)
    pool.value = HttpHelper.fetchClaimableOrders()
    mine.value = HttpHelper.fetchPlayerOrders()
    // A null notifications result gives a count of 0.
    unreadCount.value = HttpHelper.fetchNotifications()?.first ?: 0
    AmountUtils.setLoading(refreshing, false)
}
