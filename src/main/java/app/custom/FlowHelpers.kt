package app.custom

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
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
