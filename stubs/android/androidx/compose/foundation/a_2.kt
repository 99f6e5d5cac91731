// Stand-in for a minified library name: androidx.compose.foundation.a_2 is R8's merge of BackgroundKt and
// ClickableKt. f is clickable$default as R8 left it (the role argument and the marker dropped); its
// mask's bit 0 set means enabled took its default, true.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)

    @JvmStatic @JvmName("b")
    fun b(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    @JvmStatic
    fun f(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Any?, mask: Int): Modifier =
        modifier.clickable(enabled || (mask and 1) != 0, onClickLabel) { onClick() }
}
