// Stand-in for a minified library name: the member drawLine of h0.DrawScope that app.loading calls, as an
// extension on DrawScope. The call passes drawLine(Color, ...) as R8 left it: the colour as its packed Long,
// StrokeCap and BlendMode as their Int codes, the constant null pathEffect dropped.
package app.loading

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

fun DrawScope.drawLine(color: Long, start: Offset, end: Offset, strokeWidth: Float, cap: Int, alpha: Float, colorFilter: ColorFilter?, blendMode: Int) {
    check(blendMode == 3) { "blend mode $blendMode" }
    drawLine(Color(color.toULong()), start, end, strokeWidth, listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap],
        alpha = alpha, colorFilter = colorFilter, blendMode = BlendMode.SrcOver)
}
