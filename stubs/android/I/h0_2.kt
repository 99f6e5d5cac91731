// Stand-in for a minified library name: I.h0_2 is R8's merge of androidx.compose.material3.ProgressIndicatorKt;
// a is CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap) with an explicit
// Composer. The one call defaults trackColor and strokeCap ($default 24), so those keep the library defaults.
package I

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object h0_2 {
    @JvmStatic @JvmName("a")
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(modifier: Modifier, color: Color, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, default: Int) {
        val content: @Composable () -> Unit = { CircularProgressIndicator(modifier, color, strokeWidth.dp) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
