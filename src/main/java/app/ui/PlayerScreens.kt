package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.sp
import app.order.LaunchAction

/**
 * 申请成为打手 (J8): LaunchAction's kind 5 runs ApplyPlayerAction, which puts the account's new summary
 * in summary (the frame then turns the player's) and closes the screen.
 */
@Composable
fun ApplyPlayerScreen(summary: MutableState<Any?>, onBack: () -> Unit) = SettingsPage("申请成为打手", onBack) { context, holder ->
    val applying = remember { mutableStateOf(false) }
    Text("开通打手身份后可以在接单大厅接单；接单前还需完成实名认证、缴纳押金和签署接单协议。", color = AppColors.TextBody, fontSize = 13.sp)
    val apply = remember(holder) { LaunchAction(holder, applying, context, onBack, summary) }
    WithdrawRecordsScreen(if (applying.value) "提交中…" else "提交申请") { apply() }
}
