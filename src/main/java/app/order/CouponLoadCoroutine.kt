/*
 * Loads coupons on the IO dispatcher, then, on the caller's context, publishes them into the
 * Compose list state and clears the loading flag, so the list is set before loading ends.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.ApiClient
import app.api.CouponItem
import app.api.loadCoupons
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CouponLoadCoroutine(
    private val couponListState: MutableState<List<CouponItem>>,
    private val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

  public override suspend fun invoke(p1: CoroutineScope) {
    val cookie = ApiClient.cookieManager
    val currentState = couponListState
    val couponList = withContext(Dispatchers.IO) { loadCoupons() }
    // A null result becomes an empty list, so the list state never holds null after loading.
    currentState.value = if (couponList != null) couponList else emptyList()
    loadingState.value = false
  }
}
