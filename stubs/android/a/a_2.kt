// Stand-in for a minified library name: a.a_2 is R8's merge of androidx.compose.ui.unit.TextUnitKt (L is
// Int.sp) and kotlin.io.ByteStreamsKt (T is InputStream.readBytes). Each member hands on to it.
package a

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import java.io.InputStream

object a_2 {
    @JvmStatic @JvmName("L")
    fun L(value: Int): TextUnit = value.sp

    @JvmStatic
    fun T(stream: InputStream): ByteArray = stream.readBytes()
}
