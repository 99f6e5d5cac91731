package app.custom

import android.content.Context
import androidx.compose.foundation.layout.Box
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
        Box(modifier) { SubmitHelper.UploadSlot(title, "", enabled, visible, onClick) }
    }
}

/** A short toast (DisputeScreens.showToast), as the screenshot upload calls it. */
fun showToast(context: Context, text: String) = DisputeScreens.showToast(context, text)

/** Loads the player's order again into the work screen's detail and message (app.order.loadData). */
@Suppress("UNCHECKED_CAST")
suspend fun loadData(orderId: Int, detail: MutableState<Any?>, message: MutableState<*>) = app.order.loadData(orderId, detail, message as MutableState<Any?>)
