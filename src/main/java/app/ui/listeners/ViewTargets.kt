/*
 * Holds what ViewAttachListener needs in order to undo its work on detach. For accessibility, that
 * is the manager, both listeners, the handler and the queued update; for a host view, it is its
 * disposable handle.
 */
package app.ui.listeners

import android.content.Context
import android.os.Handler
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import kotlinx.coroutines.DisposableHandle

/** What ViewAttachListener kind 0 registers while its view is attached, and the update it drops on detach. */
class AccessibilityStateHolder(
    val accessibilityManager: AccessibilityManager,
    val accessibilityStateListener: AccessibilityManager.AccessibilityStateChangeListener,
    val touchExplorationListener: AccessibilityManager.TouchExplorationStateChangeListener,
    val handler: Handler,
    val pendingUpdate: Runnable,
)

/** A view hosting content that holds disposable until ViewAttachListener kind 1 releases it on detach. */
open class DrawerHostView(context: Context) : FrameLayout(context) {
    /**
     * Null until something sets it; the view itself never disposes it.
     */
    var disposable: DisposableHandle? = null
}
