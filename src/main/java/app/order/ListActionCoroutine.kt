/*
 * Sends the given items with the current query as a subscription request on the IO dispatcher and
 * shows the returned message in a long toast. It reloads through loadTitleAndList only on success.
 */
package app.order

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.HttpHelper
import app.api.SubscribeRequest
import app.custom.DisputeScreens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveSubscriptions(
    items: ArrayList<*>,
    ctx: Context,
    loadingHolder: MutableState<Boolean>,
    queryHolder: MutableState<String>,
    listHolder: MutableState<Any?>,
    refreshHolder: MutableState<Any?>
) {
    loadingHolder.value = true
    val (ok, msg) = HttpHelper.cookieManager.let {
        // The query is read before the switch to IO, so the request uses the value it held at call
        // time.
        val query = queryHolder.value
        withContext(Dispatchers.IO) {
            SubscribeRequest(query, items as ArrayList<String>).subscribe()
        }
    }
    loadingHolder.value = false
    Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show()
    // On failure the toast is the only feedback, and the lists stay as they were.
    if (ok) {
        DisputeScreens.loadTitleAndList(queryHolder, listHolder, refreshHolder)
    }
}
