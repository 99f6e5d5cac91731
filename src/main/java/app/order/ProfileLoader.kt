/*
 * Fills records with customer orders and rechargeAmount from notifications unless orders is true,
 * using 0 when notifications come back null.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.ApiClient

internal suspend fun ProfileLoader(
    orders: Boolean,
    records: MutableState<List<Any?>>,
    rechargeAmount: MutableState<Int>
) {
    if (orders) return
    records.value = ApiClient.fetchCustomerOrders()
    rechargeAmount.value = ApiClient.fetchNotifications()?.first ?: 0
}
