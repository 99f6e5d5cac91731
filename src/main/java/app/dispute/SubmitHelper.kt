package app.dispute

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Small form and list pieces the dispute and record screens share. */
object SubmitHelper {
    /** A card's outline, in the shape its background is clipped to. */
    fun Modifier.withBorder(width: Dp, color: Color, shape: Shape): Modifier = border(width, color, shape)
}
