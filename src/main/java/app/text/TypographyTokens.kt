package app.text

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object TypographyTokens {
    @JvmStatic
    fun until(start: Int, end: Int): IntRange = start until end

    fun fontSize(size: Int): TextUnit = size.sp
}
