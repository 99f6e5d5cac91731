/*
 * Sends a custom request built from form state and updates that state from the outcome. submit
 * marks the form as submitting, reads and trims the fields, and runs the request on the IO
 * dispatcher. It then clears the flag and shows a toast, and on success it empties the form and
 * calls AmountUtils.reload with the two flag holders.
 */
package app.order

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.CustomRequestSubmitter
import app.api.HttpHelper
import app.boosterprofile.AmountUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PostSubmitter(
    private val price: Double,
    private val context: Context,
    private val submitting: MutableState<Boolean>,
    private val nameState: MutableState<String>,
    private val contentState: MutableState<String>,
    private val contactState: MutableState<String>,
    private val successState: MutableState<Boolean>,
    private val extraState: MutableState<String>,
    private val firstFlag: MutableState<Any?>,
    private val secondFlag: MutableState<Any?>,
) {
    suspend fun submit() {
        submitting.value = true
        val cookieManager = HttpHelper.cookieManager
        val name = nameState.value
        // Content and contact are trimmed before sending, but the name is sent as entered.
        val content = contentState.value.trim()
        val contact = contactState.value.trim()
        val result = withContext(Dispatchers.IO) {
            CustomRequestSubmitter(
                name,
                content,
                contact, price,
            ).submit()
        }
        submitting.value = false
        // A non-blank message from the result wins; otherwise a fixed success or failure text is
        // chosen from result.first.
        val message = result.second.ifBlank {
            if (result.first) "已提交" else "提交失败"
        }
        // This runs on the caller's dispatcher after withContext returns, so submit must be called
        // from the main thread for the toast and the state writes.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        if (result.first) {
            successState.value = false
            contentState.value = ""
            contactState.value = ""
            extraState.value = ""
            AmountUtils.reload(firstFlag, secondFlag)
        }
    }
}
