/*
 * Adds a link to an order through ApiClient and toasts the outcome. On success it closes the add
 * form, clears the input and reloads the order's links into the shared list and count states.
 */
package app.order

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.ApiClient
import app.custom.DisputeScreens

class AddLinkTask(val orderId: Int, val linkUrl: String, val context: Context, val isAdding: MutableState<Boolean>, val linkInput: MutableState<String>, val links: MutableState<Any?>, val linkCount: MutableState<Int>) {

    suspend fun run() {
        val (ok, msg) = ApiClient.addLink(orderId, linkUrl)
        // A failure with a blank server message falls back to a generic failure text.
        val text = if (ok) "链接已添加" else if (msg.isBlank()) "添加失败" else msg
        DisputeScreens.showToast(context, text)
        if (ok) {
            isAdding.value = false
            linkInput.value = ""
            DisputeScreens.loadLinks(orderId, links, linkCount)
        }
    }
}
