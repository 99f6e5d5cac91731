/*
 * Holds two composables that Java calls by name, plus a top-level order reload. uploadStatusRow
 * wraps SubmitHelper.UploadSlot in a Box carrying the caller's modifier, and ConfirmDialog keeps
 * an editable text that 确定 reports.
 */
package app.custom

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.SubmitHelper

/** The flow pieces that Java's DualModeLambda replays. */
object FlowHelpers {
    /** An upload row without a state text, in the caller's modifier. */
    @JvmStatic
    @Composable
    fun uploadStatusRow(title: String, enabled: Boolean, visible: Boolean, modifier: Modifier, onClick: () -> Unit) {
        // The slot's state text is always passed empty.
        Box(modifier) { SubmitHelper.UploadSlot(title, "", enabled, visible, onClick) }
    }

    /**
     * A dialog (ComposeCallLambda) titled title over message, with a field that starts as
     * preview; 确定 hands the field's text to onConfirm, 取消 calls onCancel, dismissing it onDismiss.
     */
    @JvmStatic
    @Composable
    fun ConfirmDialog(title: String, message: String, preview: String, onConfirm: (String) -> Unit, onDismiss: () -> Unit, onCancel: () -> Unit) {
        // Keyed on preview: a new preview resets the field, while edits survive other
        // recompositions.
        val text = remember(preview) { mutableStateOf(preview) }
        // onDismiss runs on a dismiss request, such as a tap outside or back, while 取消 calls
        // onCancel instead, so the two can differ.
        AlertDialog(onDismiss, { TextButton({ onConfirm(text.value) }) { Text("确定") } }, dismissButton = { TextButton(onCancel) { Text("取消") } },
            title = { Text(title) }, text = { Column { Text(message); OutlinedTextField(text.value, { text.value = it }) } })
    }
}

/** Loads the player's order again into the work screen's detail and message (app.order.loadData). */
@Suppress("UNCHECKED_CAST")
suspend fun loadData(orderId: Int, detail: MutableState<Any?>, message: MutableState<*>) = app.order.loadData(orderId, detail, message as MutableState<Any?>)
