/*
 * Fetches notifications and stores their count and items when a pair comes back; loading is
 * cleared either way.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.HttpHelper

suspend fun loadNotifications(
    count: MutableState<Int>, items: MutableState<List<Any>>, loading: MutableState<Boolean>
) {
    val cookies = HttpHelper.cookieManager
    val pair = HttpHelper.fetchNotifications()
    if (pair != null) {
        count.value = pair.first
        items.value = pair.second
    }
    loading.value = false
}
