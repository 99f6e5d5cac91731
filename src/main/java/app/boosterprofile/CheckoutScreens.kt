package app.boosterprofile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.api.AppLatest
import app.order.UpdateDialogContent
import app.theme.AppColors

/** The screens and rows that the profile's and the order's pieces open, called from Kotlin and Java. */
object CheckoutScreens {
    // J9: the update dialog.

    /**
     * UpdateDialogContent in a dialog: "稍后", back and a tap outside call onLater unless the update is
     * forced; "立即更新" calls onUpdate.
     */
    @JvmStatic
    @Composable
    fun installDialog(latest: AppLatest, onLater: () -> Unit, onUpdate: () -> Unit) {
        val content = remember(latest, onLater, onUpdate) { UpdateDialogContent(latest, latest.force, onLater, onUpdate) }
        Dialog(
            onDismissRequest = { if (!latest.force) onLater() },
            properties = DialogProperties(dismissOnBackPress = !latest.force, dismissOnClickOutside = !latest.force),
        ) {
            content()
        }
    }

    // A menu row (the support page's, the news rows', 检查更新): its title, what it leads to, and a tap.

    @JvmStatic
    @Composable
    fun LabeledActionRow(value: String, label: String, onClick: () -> Any?) {
        Row(Modifier.fillMaxWidth().clickable { onClick() }.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(value, color = AppColors.TextPrimary, fontSize = 14.sp)
                Text(label, color = AppColors.TextMuted, fontSize = 11.sp)
            }
            Text("›", color = AppColors.TextMuted, fontSize = 14.sp)
        }
    }
}
