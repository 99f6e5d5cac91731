package graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape

/** A badge's look: its outline and the brush that fills it. */
class ShapeBrush(val shape: Shape, val brush: Brush)
