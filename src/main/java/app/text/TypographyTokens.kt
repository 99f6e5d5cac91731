package app.text

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object TypographyTokens {
    fun fontSize(size: Int): TextUnit = size.sp
}
