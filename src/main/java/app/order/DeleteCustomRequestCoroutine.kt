/*
 * Deletes one custom request on the IO dispatcher, holding its id in deletingCustomId while the
 * call is out. It then toasts the server's message, whatever the outcome.
 */
package app.order

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.CustomRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun deleteCustomRequestCoroutine(item: CustomRequest, context: Context, deletingCustomId: MutableState<Int>, customRequests: MutableState<List<CustomRequest>>) {
    val customId = item.id
    // Holds the id being deleted; 0 means no deletion in progress.
    deletingCustomId.value = customId
    val body = withContext(Dispatchers.IO) { deleteCustomRequest(customId) }
    // Cleared before the result is checked, so the delete buttons enable again even when the
    // delete fails.
    deletingCustomId.value = 0
    Toast.makeText(context, body.second, Toast.LENGTH_SHORT).show()
    // The list changes only when body.first is true, dropping every entry with that id.
    if (body.first) customRequests.value = customRequests.value.filterNot { it.id == customId }
}
