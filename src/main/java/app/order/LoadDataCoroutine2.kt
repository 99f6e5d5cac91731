package app.order

import androidx.compose.runtime.MutableState
import app.api.HttpHelper
import app.boosterprofile.AmountUtils

// 依次拉取订单、流水与未读数，写回三个 State；期间置加载标志。

suspend fun loadDataCoroutine2(
    loadingG: MutableState<Boolean>,
    stateA0: MutableState<List<OrderItem>>,
    stateA1: MutableState<List<RecordItem>>,
    stateA2: MutableState<Int>,
) {
    // The three fetches run one after another, and the flag is cleared only after all of them
    // return.
    AmountUtils.setLoading(loadingG, true)
    stateA0.value = HttpHelper.fetchClaimableOrders()
    stateA1.value = HttpHelper.fetchPlayerOrders()
    // A null balance result gives a count of 0.
    stateA2.value = HttpHelper.fetchNotifications()?.first ?: 0
    AmountUtils.setLoading(loadingG, false)
}
