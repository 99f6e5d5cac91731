/*
 * Renders the education review section: a status line built from reviewInfo, an optional review
 * note and, only when nothing was submitted or the last submission was rejected, an editable form.
 * The form writes straight into the caller's MutableState holders. The degree chips set
 * selectedDegree, three text fields fill school, degree and reviewer, and the image picker
 * supplies the screenshot. The submit button hands all of these to SubmitAction with the context
 * and scope. The caller owns every piece of state, so this composable keeps none of its own.
 */
package app.order

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.OnboardingState
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun ReviewFormContent(
    reviewInfo: OnboardingState?,
    selectedDegree: MutableState<String>,
    schoolNameState: MutableState<String>,
    degreeState: MutableState<String>,
    reviewerState: MutableState<String>,
    imagePicker: ManagedActivityResultLauncher<String, Uri?>,
    context: Context,
    scope: CoroutineScope,
    screenshotState: MutableState<ByteArray?>,
    userRoleState: MutableState<String>,
    reportStatusState: MutableState<String>,
    submittingState: MutableState<Boolean>,
) {
    val edu = reviewInfo?.education
    // With no education record the line shows the not-submitted text. Otherwise it joins status,
    // level and school with middle dots, so status 已拒绝 and level 本科 give 已拒绝 · 本科 · followed by
    // the school name.
    val statusText: String = if (edu == null) "未提交" else
        "${edu.status} · ${edu.level} · ${edu.school}"
    androidx.compose.material3.Text(
        text = statusText,
        color = if (edu?.status == "已通过") AppColors.success else AppColors.muted,
        fontSize = 12.sp,
    )
    // note?.isBlank() == false holds only for a non-null note with visible characters, so a null,
    // empty or whitespace-only note shows nothing.
    if (edu != null && edu.note?.isBlank() == false) {
        androidx.compose.material3.Text(
            text = "审核备注：" + edu.note,
            color = AppColors.warning,
            fontSize = 10.sp
        )
    }
    // The form appears only for a missing record or status 已拒绝; any other status leaves just the
    // status text.
    if (edu == null || edu.status == "已拒绝") {
        Spacer(Modifier.height(6.dp))
        // 学历类型选择
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // These labels are the exact values written to selectedDegree, so a stored value
            // outside this list highlights no chip.
            val degrees = listOf("大专", "本科", "硕士", "博士")
            for (degree in degrees) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .background(if (selectedDegree.value == degree) AppColors.success else AppColors.surface)
                        .clickable { selectedDegree.value = degree }
                        .padding(horizontal = 12.dp, vertical = 6.dp)
                ) {
                    androidx.compose.material3.Text(
                        text = degree,
                        color = if (selectedDegree.value == degree) AppColors.primary else AppColors.muted,
                        fontSize = 11.sp,
                    )
                }
            }
        }
        Spacer(Modifier.height(6.dp))
        OutlinedTextField(
            value = schoolNameState.value,
            onValueChange = { schoolNameState.value = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { androidx.compose.material3.Text("学校名称") },
            singleLine = true,
            shape = RoundedCornerShape(12.dp)
        )
        Spacer(Modifier.height(6.dp))
        OutlinedTextField(
            value = degreeState.value,
            onValueChange = { degreeState.value = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { androidx.compose.material3.Text("学位") },
            singleLine = true,
            shape = RoundedCornerShape(12.dp)
        )
        Spacer(Modifier.height(6.dp))
        OutlinedTextField(
            value = reviewerState.value,
            onValueChange = { reviewerState.value = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { androidx.compose.material3.Text("审核人") },
            singleLine = true,
            shape = RoundedCornerShape(12.dp)
        )
        Spacer(Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(AppColors.surface)
                    .clickable { imagePicker.launch("image/*") }
                    .padding(horizontal = 12.dp, vertical = 8.dp)
            ) {
                androidx.compose.material3.Text(
                    text = if (screenshotState.value == null) "选择学信网截图" else "已选（可重选）",
                    color = AppColors.success,
                    fontSize = 11.sp,
                )
            }
            Spacer(Modifier.width(8.dp))
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(AppColors.success)
                    .clickable(
                        enabled = userRoleState.value != "edu",
                        onClick = SubmitAction(
                            context,
                            scope,
                            screenshotState,
                            schoolNameState,
                            userRoleState,
                            selectedDegree,
                            degreeState,
                            reviewerState,
                            reportStatusState,
                            submittingState
                        ) as () -> Unit
                    )
                    .padding(horizontal = 14.dp, vertical = 8.dp)
            ) {
                androidx.compose.material3.Text(
                    text = if (userRoleState.value == "edu") "提交中…" else "提交学历",
                    color = AppColors.primary,
                    fontSize = 11.sp,
                )
            }
        }
    }
}
