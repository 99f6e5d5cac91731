/*
 * Picks one of three callbacks by kind. Kind 0 stores a form field's text in a map, kind 1 shows a
 * snackbar for copied text, and any other kind builds lazy list content with a header, one row per
 * item and a footer.
 */
package app.order.search

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.api.FormField
import app.order.ListIndexAccessor
import app.order.b
import app.order.showSnackbarMessage
import kotlinx.coroutines.CoroutineScope

class ParamComposableLambda(private val localData: Any?, private val kind: Int, private val extraData: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(sheetId: Any?): Any? {
        when (kind) {
            0 -> {
                val s = sheetId as String
                // The map is keyed by field id, so new text for the same field replaces the
                // earlier entry.
                val fieldId = (extraData as FormField).id
                (localData as MutableMap<Int?, String>).put(fieldId, s)
            }
            1 -> {
                val s = sheetId as String
                // The message is a fixed prefix followed by the copied string.
                val copiedText = "已复制：" + s
                showSnackbarMessage(localData as CoroutineScope, extraData as SnackbarHostState, copiedText)
            }
            else -> {
                // LazyColumn content: header, one row per item, footer
                val scope = sheetId as androidx.compose.foundation.lazy.LazyListScope
                val items = localData as List<*>
                u.h_2.a(scope, composableLambdaInstance(-2005564368, true, ListHeaderContent(2, items)))
                val size = items.size
                scope.b(size, ListIndexAccessor(12, items), composableLambdaInstance(-632812321, true, CallbackItemContent(items, extraData as Function1<*, *>, 3)))
                u.h_2.a(scope, CopyListSlots.footer)
            }
        }
        return Unit
    }
}
