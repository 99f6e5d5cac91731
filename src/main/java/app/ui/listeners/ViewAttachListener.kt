package app.ui.listeners

import android.view.View
import kotlinx.coroutines.Job

/**
 * kind picks the behaviour and the type target is cast to: 0 means AccessibilityStateHolder, 1
 * means DrawerHostView, any other value means Job.
 */
class ViewAttachListener(
    private val kind: Int,
    private val target: Any
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        if (kind == 0) {
            val self = target as AccessibilityStateHolder
            self.accessibilityManager.addAccessibilityStateChangeListener(self.accessibilityStateListener)
            self.accessibilityManager.addTouchExplorationStateChangeListener(self.touchExplorationListener)
            return
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        if (kind == 0) {
            val self = target as AccessibilityStateHolder
            // The queued update is removed before the listeners are unregistered, so nothing
            // posted earlier runs after detach.
            self.handler.removeCallbacks(self.pendingUpdate)
            self.accessibilityManager.removeAccessibilityStateChangeListener(self.accessibilityStateListener)
            self.accessibilityManager.removeTouchExplorationStateChangeListener(self.touchExplorationListener)
            return
        }
        if (kind == 1) {
            val self = target as DrawerHostView
            // 祖先 View 中有带此标记为 true 的，就不释放
            val roots = generateSequence(self.parent) { it.parent }
            var inPoolingContainer = false
            for (it in roots) {
                if (it is View) {
                    if ((it.getTag(2131034167) as? Boolean) == true) {
                        inPoolingContainer = true
                        break
                    }
                }
            }
            // If any ancestor has the tag set to true (it sits in a pooling container), the disposable
            // is kept and no relayout is requested.
            if (!inPoolingContainer) {
                self.disposable?.dispose()

                // Cleared so a later detach does not dispose the same object again.
                self.disposable = null
                self.requestLayout()
            }
            return
        }
        // The listener removes itself first, so cancel runs once per detach.
        view.removeOnAttachStateChangeListener(this)
        val self = target as Job
        self.cancel(null)
    }
}
