// Stand-in for a minified library name: l1.s_2 is R8's holder of androidx.compose.foundation.BorderKt.border;
// C(modifier, width, color, shape) is modifier.border(width.dp, color, shape).
package l1

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object s_2 {
    @JvmStatic @JvmName("C")
    fun C(modifier: Modifier, width: Float, color: Color, shape: Shape): Modifier = modifier.border(width.dp, color, shape)
}
