// Stand-in for a minified library name: f0.v_2 is androidx.compose.ui.graphics.Color; the call
// f0.v_2(color) is its boxing (Color.box-impl), so it hands the Color on as it is.
package f0

import androidx.compose.ui.graphics.Color

fun v_2(color: Color): Color = color
