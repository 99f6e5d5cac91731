// Stand-in for a minified library name: y.e_2 is R8's merge of androidx.compose.foundation.shape.RoundedCornerShapeKt;
// a(size) is RoundedCornerShape(size.dp).
package y

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object e_2 {
    @JvmStatic @JvmName("a")
    fun a(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)
}
