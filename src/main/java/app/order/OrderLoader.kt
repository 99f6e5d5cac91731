/*
 * Fills two Compose list states from HttpHelper while raising a shared loading flag.
 */
package app.order

import app.api.HttpHelper
import androidx.compose.runtime.MutableState
import app.api.Order
import kotlinx.coroutines.CoroutineScope

/**
 * 首页数据加载：置加载状态后依次拉取两组列表，完成后清除加载状态。
 */
class OrderLoader(
    private val loadingState: MutableState<Boolean>,
    private val hotState: MutableState<List<Order>>,
    private val orderState: MutableState<List<Order>>,
) {
    /**
     * Fetches run in sequence: hotState first, orderState second, and the loading flag clears
     * last.
     */
    suspend fun load(scope: CoroutineScope) {
        loadingState.value = true
        hotState.value = HttpHelper.fetchCustomerOrders()
        orderState.value = HttpHelper.fetchPlayerOrders()
        loadingState.value = false
    }
}
