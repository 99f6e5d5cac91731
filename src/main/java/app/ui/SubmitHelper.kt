package app.ui

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util.ListUtils

/** The submit and upload pieces that the forms and their Java actions call. */
object SubmitHelper {
    @JvmStatic
    fun showToast(context: Context, text: String) = ListUtils.showToast(context, text)

    /** A row to upload one picture: its title, its state (e.g. 已上传), and 上传 while visible, pressable while enabled. */
    @JvmStatic
    @Composable
    fun UploadSlot(title: String, state: String, enabled: Boolean, visible: Boolean, onClick: () -> Unit) {
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f), color = AppColors.TextPrimary, fontSize = 14.sp)
            Text(state, Modifier.padding(horizontal = 8.dp), color = AppColors.TextSecondary, fontSize = 12.sp)
            if (visible) Button(onClick, enabled = enabled) { Text("上传 $title") }
        }
    }

    /** A card's outline, in the shape its background is clipped to (RecordItemsContent's rows). */
    fun Modifier.withBorder(width: Dp, color: Color, shape: Shape): Modifier = border(width, color, shape)
}
