// Stand-in for a minified library name: androidx.compose.foundation.layout.c_2 is SizeKt; d is
// fillMaxWidth(fraction), f is height(dp) (some calls pass the dp as an Int), k is size(dp), n is
// Modifier.width(dp) with the Modifier receiver folded in by R8.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmStatic
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun f(modifier: Modifier, height: Number): Modifier = modifier.height(height.toFloat().dp)

    @JvmStatic
    fun k(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun n(width: Float): Modifier = Modifier.width(width.dp)
}
