// Stand-in for a minified library name: the member a of n0.b_2 (androidx.compose.ui.hapticfeedback.PlatformHapticFeedback)
// that app.order calls, as an extension on HapticFeedback: performHapticFeedback. The call passes 0, compose 1.7's
// HapticFeedbackType.LongPress; compose 1.12 encodes the types per platform, so 0 is mapped to LongPress here.
package app.order

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

fun HapticFeedback.a(type: Int) {
    check(type == 0) { "unknown haptic feedback type $type" }
    performHapticFeedback(HapticFeedbackType.LongPress)
}
