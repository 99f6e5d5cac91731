package app.loading

import e0.Offset

import e0.Size

import h0.DrawScope

import kotlin.math.cos
import kotlin.math.sin

import p2.OffsetKt

class SpinnerDrawer(
    @JvmField val color: Long,
) : (Any) -> Any {
    override fun invoke(drawScope: Any): Any {
        val scope = drawScope as DrawScope
        val center = scope.center
        // Arms reach 82% of half the shorter side, so a 100×200 area gives radius 41 and stem
        // width 6.2.
        val radius = Size.getMinDimension(scope.size) / 2f * 0.82f
        val stemWidth = Size.getMinDimension(scope.size) * 0.062f

        // Six arms, each with side branches at two distances along the arm
        for (index in 0 until 6) {
            // Starting at -90° puts the first arm straight up, since screen y grows downward; each
            // next arm turns 60° clockwise.
            val angle = Math.toRadians((-90 + index * 60).toDouble())
            val petalCenter = OffsetKt.Offset(
                Offset.getX(center) + (cos(angle) * radius).toFloat(),
                Offset.getY(center) + (sin(angle) * radius).toFloat(),
            )
            scope.drawLine(color, center, petalCenter, stemWidth, 1, 1f, null, 3)

            for (stemFraction in listOf(0.55f, 0.8f)) {
                val splitCenter = OffsetKt.Offset(
                    Offset.getX(center) + (cos(angle) * (stemFraction * radius)).toFloat(),
                    Offset.getY(center) + (sin(angle) * (stemFraction * radius)).toFloat(),
                )
                for (side in listOf(-1, 1)) {
                    // Branches splay 42° to either side of the arm and run 0.26 of the radius.
                    val sideAngle = angle + side * Math.toRadians(42.0)
                    val split = OffsetKt.Offset(
                        Offset.getX(splitCenter) + (cos(sideAngle) * (0.26f * radius)).toFloat(),
                        Offset.getY(splitCenter) + (sin(sideAngle) * (0.26f * radius)).toFloat(),
                    )
                    scope.drawLine(color, splitCenter, split, stemWidth * 0.78f, 1, 1f, null, 3)
                }
            }
        }

        return Unit
    }
}
