/*
 * Builds a suspend block that stores the fetched recharge config into the given state and then
 * clears the loading flag.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.ApiClient
import app.api.RechargeConfig
import kotlinx.coroutines.CoroutineScope

fun LoadConfigCoroutine(
    rechargeConfig: MutableState<RechargeConfig?>,
    isLoading: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    rechargeConfig.value = ApiClient.fetchRechargeConfig()
    isLoading.value = false
}
