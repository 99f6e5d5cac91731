/*
 * Sends the trimmed form fields, the agree flag and three optional photos through saveProfile on
 * the IO dispatcher, setting loading to true before the call and back to false after it. The
 * server reply is shown as a long toast. On success, the photo states are cleared here and the
 * other form states are passed, together with panelType and clearValues, to
 * CheckoutScreens.refreshState.
 */
package app.order

import android.content.Context
import android.widget.Toast
import app.api.ApiClient
import app.boosterprofile.CheckoutScreens
import M.g0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SubmitFormCoroutine(
    context: Context,
    loading: g0_2<Boolean>,
    title: g0_2<String>,
    description: g0_2<String>,
    phone: g0_2<String>,
    wallet: g0_2<String>,
    points: g0_2<String>,
    remark: g0_2<String>,
    extra: g0_2<String>,
    agree: g0_2<Boolean>,
    photo1: g0_2<ByteArray?>,
    photo2: g0_2<ByteArray?>,
    photo3: g0_2<ByteArray?>,
    panelType: g0_2<Any?>,
    clearValues: g0_2<Boolean>
) {
    loading.value = true
    val cookieManager = ApiClient.cookieManager
    // Every field is read into a local before the thread switch, so the request works on the
    // values present at this point.
    val title2 = title.value.trim()
    val description2 = description.value.trim()
    val phone2 = phone.value.trim()
    val wallet2 = wallet.value.trim()
    val points2 = points.value.trim()
    val remark2 = remark.value.trim()
    val extra2 = extra.value.trim()
    val agree2 = agree.value
    val p1 = photo1.value
    val p2 = photo2.value
    val p3 = photo3.value
    val (ok, resp) = withContext(Dispatchers.IO) {
        ApiClient.saveProfile(title2, description2, phone2, wallet2, points2, remark2, extra2, agree2, p1, p2, p3)
    }
    loading.value = false
    Toast.makeText(context, resp, Toast.LENGTH_LONG).show()
    if (ok) {
        // Only the photos are reset in this function; no other state is cleared directly here.
        photo1.value = null
        photo2.value = null
        photo3.value = null
        CheckoutScreens.refreshState(panelType, title, description, phone, wallet, points, remark, extra, agree, clearValues)

    }
}
