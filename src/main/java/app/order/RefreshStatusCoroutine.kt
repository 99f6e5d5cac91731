/*
 * Refetches the customer's orders and finds the one whose id matches item. It updates the shown
 * status if the code differs and reports the result in a snackbar. After either branch, refreshing
 * is set back to false.
 */
package app.order

import androidx.compose.material3.SnackbarHostState
import app.api.ApiClient
import app.api.Order
import M.g0_2
import kotlinx.coroutines.CoroutineScope

suspend fun RefreshStatusCoroutine(
    item: Order,
    sm: CoroutineScope,
    ctx: SnackbarHostState,
    status: g0_2<String>,
    refreshing: g0_2<Boolean>
) {
    val cookieManager = ApiClient.cookieManager
    val list = ApiClient.fetchCustomerOrders()
    val updated = list?.firstOrNull { it.id == item.id }
    // A null list and an order missing from the list both lead to the same network-failure
    // message.
    if (updated == null) {
        OrderScreens.showSnackbar(sm, ctx, "刷新失败，请检查网络")
    } else {
        val code = updated.status
        val map = OrderScreens.orderStatuses
        if (code != status.value) {
            status.value = code
            OrderScreens.showSnackbar(sm, ctx, "状态已更新：$code")
        } else {
            OrderScreens.showSnackbar(sm, ctx, "已是最新状态")
        }
    }
    refreshing.value = false
}
