/*
 * Shows an error panel: the message centered above two buttons, the outlined 联系客服 on the left and
 * the filled 重试 on the right. The caller decides what each button does and whether the panel shows
 * at all.
 */
package app.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/** What went wrong, and two ways on: 联系客服 (onClick) and 重试 (onContinue). */
@Composable
fun ErrorScreenHelper(errorMsg: String, onClick: () -> Unit, onContinue: () -> Unit) {
    // It fills the width but not the height, so it sits inside whatever column the caller places
    // it in.
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(errorMsg, color = AppColors.TextPrimary, fontSize = 14.sp)
        Row(Modifier.padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedButton(onClick) { Text("联系客服") }
            Button(onContinue) { Text("重试") }
        }
    }
}
