/*
 * Returns the content lambda of an app-update dialog: a rounded card with the new version name, a
 * current-version label, an optional forced-update warning, a height-capped scrollable changelog
 * and action buttons. forceUpdate controls both the warning and whether the later button appears,
 * so a forced dialog offers only the update action. The caller owns the dialog and decides what
 * onLater and onUpdate do; the content only invokes them when tapped.
 */
package app.order

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.AppLatest
import app.theme.AppColors

fun UpdateDialogContent(
    update: AppLatest,
    forceUpdate: Boolean,
    onLater: () -> Unit,
    onUpdate: () -> Unit,
): @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(AppColors.Card)
            .padding(18.dp),
    ) {
        // A blank versionName leaves only the fixed prefix as the title.
        Text(
            text = "发现新版本 " + update.versionName,
            color = AppColors.TextPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The current version is a string literal rather than a build value, so this label changes
        // only when the text here is edited.
        Text(text = "当前版本 1.0.14", color = AppColors.Muted, fontSize = 11.sp)
        if (forceUpdate) {
            // The extra 6 dp gap sits inside the branch, so non-forced dialogs get no space for a
            // missing warning.
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = "本次为强制更新，更新后才能继续使用",
                color = AppColors.Warning,
                fontSize = 11.sp,
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        Text(text = "更新内容", color = AppColors.Muted, fontSize = 11.sp)
        Spacer(modifier = Modifier.height(4.dp))
        // The box is capped at 220 dp and the Text inside scrolls, so a long changelog stays
        // within the card instead of growing it and pushing the buttons down.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 220.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AppColors.Surface)
                .padding(12.dp),
        ) {
            val changelog = update.changelog
            // Fall back to a default note when the server sends no changelog
            Text(
                text = if (changelog.isBlank()) "修复已知问题，提升稳定性。" else changelog,
                modifier = Modifier.verticalScroll(rememberScrollState()),
                color = AppColors.TextSecondary,
                fontSize = 12.sp,
                lineHeight = 18.sp,
            )
        }
        Spacer(modifier = Modifier.height(14.dp))
        // Both buttons take weight 1f, so with the later button shown they split the row equally,
        // and in a forced update the single button takes the whole row.
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // A forced update cannot be postponed
            if (!forceUpdate) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(44.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(AppColors.Surface)
                        .clickable { onLater() },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(text = "稍后", color = AppColors.TextSecondary, fontSize = 13.sp)
                }
            }
            // The update button is drawn whether or not the update is forced.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(44.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppColors.Primary)
                    .clickable { onUpdate() },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "立即更新",
                    color = AppColors.OnPrimary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }
}
