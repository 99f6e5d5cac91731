/*
 * Shows the task-request screen, where four text fields feed a SubmitValidationAction built once
 * that reads the states when the button fires. The posting state it is given drives both the
 * button and the reload of the player's tasks. The effect keyed on posting loads the list on entry
 * and each time posting returns to false, so every finished post refreshes the list.
 */
package app.order

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.TaskListFetcher
import app.api.TaskReq
import app.boosterprofile.AmountUtils
import app.ui.PanelHeader

/**
 * The player's task requests, which 我的 → 任务需求 opens: a task with the price the player would pay,
 * checked and posted by SubmitValidationAction kind 0 (submitForm → submitTask), then the player's
 * tasks (TaskListFetcher), loaded on entry and again after each post.
 */
@Composable
fun TaskRequestsScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val game = remember { mutableStateOf("") }
    val task = remember { mutableStateOf("") }
    val note = remember { mutableStateOf("") }
    val price = remember { mutableStateOf("") }
    val posting = remember { mutableStateOf(false) }
    // The method is preset to ALIPAY and handed to the action, and nothing on this screen sets it.
    val method = remember { mutableStateOf<PaymentMethod?>(PaymentMethod.ALIPAY) }
    val item = remember { mutableStateOf("") }
    // Null means the tasks have not loaded yet, and the list area then shows 加载中…. An empty list
    // shows 还没有发布过任务 instead.
    val tasks = remember { mutableStateOf<List<TaskReq>?>(null) }
    // The action is keyed on context and scope only. Every state it holds is remembered, so it
    // always reads current values, and kind 0 is passed as is.
    val post = remember(context, scope) { SubmitValidationAction(context, scope, price, game, task, posting, note, method, item, 0) }
    // The effect also restarts when posting turns true, but it fetches nothing then. For example,
    // when posting goes true and then false, only the second run reloads.
    LaunchedEffect(posting.value) { if (!posting.value) tasks.value = TaskListFetcher().fetch() }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        PanelHeader("任务需求", "返回" to onBack)
        HintField(game, FormFieldRenderer.variant17)
        HintField(task, FormFieldRenderer.variant1)
        HintField(note, FormFieldRenderer.variant2)
        // The price field uses a decimal keyboard, but its text is still a String, and it is
        // checked only when the action runs.
        HintField(price, FormFieldRenderer.variant3, KeyboardType.Decimal)
        // The button is disabled while posting, so a tap cannot start a second post before the
        // first one ends.
        Button({ post() }, Modifier.fillMaxWidth(), enabled = !posting.value) { Text(if (posting.value) "发布中…" else "发布任务") }
        Text("我发布的任务", Modifier.padding(top = 10.dp), color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        val list = tasks.value
        if (list.isNullOrEmpty()) Text(if (list == null) "加载中…" else "还没有发布过任务", color = AppColors.textHint, fontSize = 12.sp)
        // A null list draws no rows here, since the text above already covers that case.
        list?.forEach { t ->
            Row(Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppColors.surface).padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(t.game + " · " + t.task, color = AppColors.textPrimary, fontSize = 14.sp)
                    Text(t.status + " · " + t.time, color = AppColors.textSecondary, fontSize = 10.sp)
                }
                Text("￥" + AmountUtils.formatAmount(t.price), color = AppColors.accent, fontSize = 14.sp)
            }
        }
    }
}
