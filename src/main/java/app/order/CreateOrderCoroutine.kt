/*
 * Saves a player price with a trimmed title and description through savePlayerPrice on the IO
 * dispatcher, setting loading to true before the call and back to false after it. The server
 * message is then shown as a toast. On success, title, description and remark are cleared and the
 * amount flow is reloaded.
 */
package app.order

import android.content.Context
import android.widget.Toast
import app.api.ApiClient
import app.boosterprofile.AmountUtils
import M.g0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CreateOrderCoroutine(
    price: Double,
    context: Context,
    loading: g0_2<Boolean>,
    title: g0_2<String>,
    description: g0_2<String>,
    amount: g0_2<String>,
    remark: g0_2<String>,
    flow: g0_2<Any?>,
    target: g0_2<Any?>
){
    loading.value = true
    val cookieManager = ApiClient.cookieManager
    // The inputs are read into locals before the thread switch, so the request uses the values
    // present at this point.
    val title2 = title.value.trim()
    val description2 = description.value.trim()
    // Unlike title and description, amount is sent without trimming.
    val amount2 = amount.value
    val (ok, msg) = withContext(Dispatchers.IO) {
        ApiClient.savePlayerPrice(price, title2, description2, amount2)
    }
    loading.value = false
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    if (ok) {
        // 重置输入
        title.value = ""
        description.value = ""
        remark.value = ""
        AmountUtils.reload(
            flow,
            target
        )
    }}
