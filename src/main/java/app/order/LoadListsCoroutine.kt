/*
 * Fills orders with the claimable orders and records with the customer's orders, one fetch after
 * the other.
 */
package app.order

import app.api.ApiClient
import app.api.Order
import M.g0_2

suspend fun LoadListsCoroutine(orders: g0_2<List<Order>>, records: g0_2<List<Order>>) {
    val cookieManager = ApiClient.cookieManager
    orders.value = ApiClient.fetchClaimableOrders()
    records.value = ApiClient.fetchCustomerOrders()
}
