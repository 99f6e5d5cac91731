package app.dispute

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Pieces that the record rows share (RecordItemsContent). */
object SubmitHelper {
    /** The card outline: Modifier.border. */
    fun Modifier.withBorder(width: Dp, color: Color, shape: Shape): Modifier = border(width, color, shape)
}
