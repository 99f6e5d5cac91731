/*
 * Draws six round-capped arms radiating from the center of a Compose DrawScope, each carrying two
 * pairs of shorter side branches. An instance is invoked as a function with the scope and returns
 * Unit.
 */
package app.loading

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.cos
import kotlin.math.sin

/**
 * color is a packed Long that is reinterpreted as ULong for Compose's Color on each drawLine call.
 */
class SpinnerDrawer(
    @JvmField val color: Long,
) : (Any) -> Any {
    override fun invoke(drawScope: Any): Any {
        // Any argument that is not a DrawScope makes this cast throw ClassCastException.
        val scope = drawScope as DrawScope
        val center = scope.center
        // On a 200×100 canvas, radius is 100 / 2 × 0.82 = 41.
        val radius = scope.size.minDimension / 2f * 0.82f
        val stemWidth = scope.size.minDimension * 0.062f

        // Six arms, each with side branches at two distances along the arm
        for (index in 0 until 6) {
            // Starting at −90° points the first arm straight up, since y grows downward, then each
            // arm is 60° further clockwise.
            val angle = Math.toRadians((-90 + index * 60).toDouble())
            val petalCenter = Offset(
                center.x + (cos(angle) * radius).toFloat(),
                center.y + (sin(angle) * radius).toFloat(),
            )
            scope.drawLine(Color(color.toULong()), center, petalCenter, stemWidth, StrokeCap.Round)

            for (stemFraction in listOf(0.55f, 0.8f)) {
                val splitCenter = Offset(
                    center.x + (cos(angle) * (stemFraction * radius)).toFloat(),
                    center.y + (sin(angle) * (stemFraction * radius)).toFloat(),
                )
                for (side in listOf(-1, 1)) {
                    // Each branch leaves the arm at ±42° and is 0.26 × radius long.
                    val sideAngle = angle + side * Math.toRadians(42.0)
                    val split = Offset(
                        splitCenter.x + (cos(sideAngle) * (0.26f * radius)).toFloat(),
                        splitCenter.y + (sin(sideAngle) * (0.26f * radius)).toFloat(),
                    )
                    scope.drawLine(Color(color.toULong()), splitCenter, split, stemWidth * 0.78f, StrokeCap.Round)
                }
            }
        }

        return Unit
    }
}
