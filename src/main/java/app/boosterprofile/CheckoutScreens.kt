package app.boosterprofile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/**
 * The screens and screen pieces of the checkout and of the profile's other pages, called by the Kotlin
 * screens and by the Java lambdas (those pass their Composer themselves). Each job adds its members
 * at the end.
 */
object CheckoutScreens {
    /** A menu row: what it opens (value) over a line saying what is there (label), then ›. */
    @JvmStatic
    @Composable
    fun LabeledActionRow(value: String, label: String, onClick: () -> Unit) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(value, color = AppColors.TextPrimary, fontSize = 14.sp)
                Text(label, color = AppColors.TextMuted, fontSize = 11.sp)
            }
            Text("›", color = AppColors.TextMuted, fontSize = 14.sp)
        }
    }

    /** A page's top: back, then its title over a line of text. */
    @JvmStatic
    @Composable
    fun HeaderWithBack(title: String, text: String, onClick: () -> Unit) {
        Row(Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick) { Text("‹ 返回") }
            Column {
                Text(title, color = AppColors.TextPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Text(text, color = AppColors.TextMuted, fontSize = 11.sp)
            }
        }
    }
}
