// Stand-in for a minified library name: L0.a_2 is R8's holder of androidx.compose.ui.graphics.Brush.Companion's
// gradient factory; t(colors) is Brush.horizontalGradient(colors).
package L0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object a_2 {
    @JvmStatic
    fun t(colors: List<Color>): Brush = Brush.horizontalGradient(colors)
}
