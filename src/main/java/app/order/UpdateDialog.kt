/*
 * Draws the update dialog for one AppLatest until its pending state is cleared, then reports the
 * dismissal. pending is remembered per latest, so a newer version starts with a fresh state, which
 * is handed to UpdateActionRunnable (kind 2) to clear.
 */
package app.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.api.AppLatest

/**
 * The update dialog the root shows over any screen when a newer version is found (CheckoutScreens.installDialog):
 * "稍后", back and a tap outside dismiss it unless the update is forced; "立即更新" starts the download
 * (UpdateActionRunnable kind 2), which clears the dialog's state once the download is enqueued.
 */
@Composable
fun UpdateDialog(latest: AppLatest, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val pending = remember(latest) { mutableStateOf<Any?>(latest) }
    if (pending.value == null) {
        // onDismiss runs from an effect rather than during composition, so the caller's state
        // changes only after this frame.
        LaunchedEffect(Unit) { onDismiss() }
        return
    }
    // ParamComposableLambda.java's installDialog kind (3) replays CheckoutScreens.installDialog.
    ParamComposableLambda(latest, onDismiss, remember(latest, context) { UpdateActionRunnable(context, pending, latest, 2) }, 0, 3)(currentComposer, 0)
}
