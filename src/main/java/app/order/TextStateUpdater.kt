/*
 * Picks its behaviour by kind. Most kinds write the new value into a MutableState target, some
 * after uppercasing, trimming, filtering characters or checking a length limit. Kind 25 builds
 * lazy list content, and any kind not listed marks the window secure for as long as a disposable
 * effect lasts. The type of target depends on kind, so each kind must come with a matching target.
 */
package app.order

import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance

class TextStateUpdater(private val kind: Int, private val target: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(newText: Any?): Any? {
        when (kind) {
            0, 3, 12 -> (target as MutableState<Boolean>).value = newText as Boolean
            2 -> (target as MutableState<String>).value = (newText as String).uppercase()
            // Keeps only digits and dots, so "1a2.5b" becomes "12.5"; repeated dots are left in.
            13 -> (target as MutableState<String>).value = (newText as String).filter { it.isDigit() || it == '.' }
            21 -> (target as MutableState<String>).value = (newText as String).filter { it.isDigit() }
            27 -> (target as MutableState<String>).value = (newText as String).filter { it.isDigit() || it == '.' }
            // Text over 300 characters is dropped whole and the state keeps its old text, so a
            // paste over the limit changes nothing.
            19 -> { val s = newText as String; if (s.length <= 300) (target as MutableState<String>).value = s }
            23 -> { val s = newText as String; if (s.length <= 2000) (target as MutableState<String>).value = s }
            26 -> { val s = newText as String; if (s.length <= 1000) (target as MutableState<String>).value = s }
            20 -> (target as MutableState<String>).value = (newText as String).trim()
            25 -> {
                // LazyColumn content: header, empty hint when there are no items, rows, footer
                val scope = newText as androidx.compose.foundation.lazy.LazyListScope
                u.h_2.a(scope, ListContentSlots.header)
                val records = target as MutableState<List<*>>
                if (records.value.isEmpty()) {
                    u.h_2.a(scope, ListContentSlots.emptyPlaceholder)
                }
                val value = records.value
                val size = value.size
                // The row count, the index accessor and the row content all use the same list that
                // was read into value.
                scope.b(size, ListIndexAccessor(13, value), composableLambdaInstance(-632812321, true, ListItemContent(4, value)))
                u.h_2.a(scope, ListContentSlots.footer)
            }
            1, 4, 5, 6, 7, 8, 9, 10, 11, 14, 15, 16, 17, 18, 22, 24 -> (target as MutableState<String>).value = newText as String
            else -> {
                val scope = newText as DisposableEffectScope
                val context = (target as View).context
                val activity = if (context is Activity) context else null
                val window = activity?.window
                // Keeps the screen content out of screenshots while shown
                window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                // The returned handle clears the flag when the effect is disposed. Without an
                // Activity context the window is null and both steps do nothing.
                return scope.onDispose { window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE) }
            }
        }
        return Unit
    }
}
