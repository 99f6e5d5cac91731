package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.drawWith

/** The "more services" menu: one row a service, its name over what it offers, opening it on a tap. */
object HomeMenu {
    /** A row, in the form its callers draw it: with their Composer. */
    @JvmStatic
    fun menuItem(title: String, subtitle: String, onClick: () -> Any?, composer: Composer, changed: Int) = drawWith(composer) {
        Row(Modifier.fillMaxWidth().clickable { onClick() }.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title, color = AppColors.TextPrimary, fontSize = 14.sp)
                Text(subtitle, color = AppColors.TextMuted, fontSize = 11.sp)
            }
            Text("›", color = AppColors.TextMuted, fontSize = 14.sp)
        }
    }
}
