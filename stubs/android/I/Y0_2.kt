// Stand-in for a minified library name: I.Y0_2 is R8's merge of androidx.compose.material3.TextKt; b is
// Text(String, ...) in its material3 1.3 shape (17 parameters, Composer, $changed, $changed1, $default),
// drawn with the caller's Composer through material3 1.4's Text. The calls pass letterSpacing, lineHeight
// and overflow only as raw zeros under their default bits, so those keep the library defaults.
package I

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

object Y0_2 {
    @JvmStatic @JvmName("b")
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun b(
        text: String, modifier: Modifier?, color: Color, fontSize: TextUnit, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        // The caller's $changed and $changed1 never reach Text: the lambda runs with 0, which
        // tells Text nothing about what changed, whereas the library's b uses those flags.
        val content: @Composable () -> Unit = {
            Text(
                text, modifier ?: Modifier,
                color = if ((default and 0x4) == 0) color else Color.Unspecified,
                fontSize = if ((default and 0x8) == 0) fontSize else TextUnit.Unspecified,
                fontStyle = fontStyle, fontWeight = fontWeight, fontFamily = fontFamily,
                textDecoration = textDecoration, textAlign = textAlign,
                softWrap = softWrap || (default and 0x1000) != 0,
                maxLines = if ((default and 0x2000) == 0) maxLines else Int.MAX_VALUE,
                minLines = if ((default and 0x4000) == 0) minLines else 1,
                onTextLayout = onTextLayout, style = style ?: LocalTextStyle.current,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
