// Stand-in for a minified library name: p.X_2 holds two R8 outlines with no library counterpart. c is
// Spacer(modifier.height(height.dp)) followed by fontSize.sp (the next Text's size); j is
// prefix + String.format(format, *args.copyOf(count)).
package p

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object X_2 {
    @JvmStatic @JvmName("c")
    @Suppress("UNCHECKED_CAST")
    fun c(modifier: Modifier, height: Int, composer: Composer, fontSize: Int): TextUnit {
        val content: @Composable () -> Unit = { Spacer(modifier.height(height.dp)) }
        (content as (Composer, Int) -> Unit)(composer, 0)
        return fontSize.sp
    }

    @JvmStatic
    fun j(args: Array<Any?>, count: Int, format: String, prefix: String): String = prefix + String.format(format, *args.copyOf(count))
}
