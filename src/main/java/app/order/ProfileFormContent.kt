/*
 * Renders a composable that lists the level records in typeGame, followed by a form whose three
 * text fields write into levelSelection, phoneInput and methodDropdownExpanded. The form ends with
 * a picker button and a submit button. All state is owned by the caller and passed in as
 * MutableState, so the fields, the labels and SubmitLevelAction read and write the same objects.
 * typeLevel doubles as the submit gate: while its value is "game", the submit button is disabled
 * and shows the in-progress label. The picker button wraps the isLoading launcher in
 * RefresherAction, and its label reflects whether passwordInput currently holds bytes.
 */
package app.order

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.OnboardingState
import app.theme.AppColors
import kotlinx.coroutines.CoroutineScope

/**
 * 等级记录列表与提交等级表单。
 */
@Composable
fun ProfileFormContent(
    typeGame: OnboardingState?,
    levelSelection: MutableState<String>,
    phoneInput: MutableState<String>,
    methodDropdownExpanded: MutableState<String>,
    isLoading: ManagedActivityResultLauncher<String, Uri?>,
    context: Context,
    onSubmit: CoroutineScope,
    passwordInput: MutableState<ByteArray?>,
    typeLevel: MutableState<String>,
    typeGame_loading: MutableState<Boolean>,
    typeLevel_loading: MutableState<Boolean>
) {
    // A null typeGame or a null levels list renders no rows, and the form below still appears.
    typeGame?.levels?.forEach { it ->
        Row(modifier = Modifier.padding(vertical = 3.dp)) {
            // For example, game "A", server "B" and level "C" give "A · B C". A blank server
            // gives "A C".
            val nameText = it.game + (if (it.server.isNotBlank()) " · " + it.server else "") + " " + it.level
            Text(nameText, color = AppColors.textPrimary, fontSize = 12.sp)
            Spacer(Modifier.weight(1f))
            // Only the exact status string "已通过" gets the accent colour; any other status,
            // including an empty one, uses the pending colour.
            Text(it.status, fontSize = 11.sp, color = if (it.status == "已通过") AppColors.accent else AppColors.pending)
        }
        // The note line is added only for a non-blank note, so rows without notes take a single
        // line.
        if (it.note.isNotBlank()) {
            Text("备注：" + it.note, fontSize = 10.sp, color = AppColors.textSecondary)
        }
    }
        Spacer(Modifier.height(6.dp))

    // The two fields split the row evenly because each Box has weight 1f.
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        Box(Modifier.weight(1f)) {
            OutlinedTextField(
                value = levelSelection.value,
                onValueChange = remember { ValueSetter(14, levelSelection) },
                modifier = Modifier.fillMaxWidth(),
                placeholder = FormHints.gameHint,
                singleLine = true,
                shape = RoundedCornerShape(12.dp)
            )
        }
        Box(Modifier.weight(1f)) {
            OutlinedTextField(
                value = phoneInput.value,
                onValueChange = remember { ValueSetter(15, phoneInput) },
                modifier = Modifier.fillMaxWidth(),
                placeholder = FormHints.serverHint,
                singleLine = true,
                shape = RoundedCornerShape(12.dp)
            )
        }
    }

    Spacer(Modifier.height(6.dp))

    // The level field spans the full width below the game and server row.
    OutlinedTextField(
        value = methodDropdownExpanded.value,
        onValueChange = remember { ValueSetter(16, methodDropdownExpanded) },
        modifier = Modifier.fillMaxWidth(),
        placeholder = FormHints.levelHint,
        singleLine = true,
        shape = RoundedCornerShape(12.dp)
    )

    Spacer(Modifier.height(8.dp))

    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(AppColors.surface)
                .clickable(onClick = remember(isLoading) { RefresherAction(isLoading, 2) as () -> Unit })
                .padding(horizontal = 12.dp, vertical = 8.dp)
        ) {
            // The label depends only on whether passwordInput is null: null shows the pick prompt,
            // and any array shows the reselect hint.
            Text(if (passwordInput.value == null) "选择游戏截图" else "已选（可重选）", fontSize = 11.sp, color = AppColors.accent)
        }

        Spacer(Modifier.width(8.dp))

        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(AppColors.accent)
                .clickable(
                    enabled = typeLevel.value != "game",
                    onClick = remember(context, onSubmit) {
                        SubmitLevelAction(
                            context,
                            onSubmit,
                            passwordInput,
                            levelSelection,
                            phoneInput,
                            typeLevel,
                            methodDropdownExpanded,
                            typeGame_loading,
                            typeLevel_loading
                        )
                    }
                )
                .padding(horizontal = 14.dp, vertical = 8.dp)
        ) {
            Text(
                if (typeLevel.value != "game") "提交等级" else "提交中…",
                fontSize = 11.sp,
                color = AppColors.onAccent
            )
        }
    }
}
