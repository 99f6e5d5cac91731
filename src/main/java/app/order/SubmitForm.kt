/*
 * Submits a task form. It reads trimmed text from Compose states, runs submitTask on the IO
 * dispatcher and reports the outcome in a toast. The loading flag brackets the request, and a
 * successful submission clears the inputs and reloads the payment selection through AmountUtils.
 */
package app.order

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.api.submitTask
import app.boosterprofile.AmountUtils

suspend fun submitForm(
    value: Double,
    context: Context,
    loading: MutableState<Boolean>,
    name: MutableState<String>,
    account: MutableState<String>,
    phone: MutableState<String>,
    remark: MutableState<String>,
    typeCode: MutableState<PaymentMethod?>,
    itemName: MutableState<String>
) {
    loading.value = true
    val auth = ApiClient.cookieManager
    val trimmedName = name.value.trim()
    val trimmedAccount = account.value.trim()
    val trimmedPhone = phone.value.trim()
    val result = withContext(Dispatchers.IO) {
        submitTask(value, trimmedName, trimmedAccount, trimmedPhone)
    }
    val success = result.first
    val rawMessage = result.second
    // loading is cleared as soon as the request returns, before the toast, for both success and
    // failure.
    loading.value = false
    // A blank server message is replaced by a fixed text. For example, (true, null) shows the
    // success text, while (false, "limit reached") shows the server text unchanged.
    val message = if (rawMessage.isNullOrBlank()) {
        if (success) "已提交" else "提交失败"
    } else {
        rawMessage
    }
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    if (success) {
        name.value = ""
        account.value = ""
        remark.value = ""
        phone.value = ""
        AmountUtils.reloadAfterSubmit(typeCode, itemName)
    }
}
