package app.dispute

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.DisputeItem
import app.api.Order
import app.api.UserProfile
import app.boosterprofile.CheckoutScreens
import app.order.LoadRecordsAction
import app.order.TextStyles
import app.order.ReportSubmitAction
import app.order.WorkbenchScreens
import app.theme.AppColors
import app.ui.SubmitHelper

/**
 * 举报违规: what is reported (打手, 顾客 or 订单) and its ID, the other side's name, the reason and a
 * note, sent by ReportSubmitAction; its answer shows under the button. An order fills in its own ID.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ReportScreen(order: Order?, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val type = remember { mutableStateOf(if (order == null) "打手" else "订单") }
    val id = remember { mutableStateOf(order?.id?.toString() ?: "") }
    val name = remember { mutableStateOf("") }
    val reason = remember { mutableStateOf("其他") }
    val note = remember { mutableStateOf("") }
    val sending = remember { mutableStateOf(false) }
    val result = remember { mutableStateOf("") }
    val field = @Composable { state: MutableState<String>, hint: Any ->
        OutlinedTextField(state.value, { state.value = it }, Modifier.fillMaxWidth(), placeholder = hint as @Composable () -> Unit)
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        CheckoutScreens.HeaderWithBack("举报违规", "打手 / 顾客 / 订单举报", onBack)
        for ((state, options) in listOf(type to listOf("打手", "顾客", "订单"), reason to listOf("私下交易", "辱骂骚扰", "其他"))) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                options.forEach { FilterChip(state.value == it, { state.value = it }, { Text(it) }) }
            }
        }
        field(id, TextStyles.reportedIdHint)
        field(name, TextStyles.reportedNameHint)
        field(note, TextStyles.reportDetailHint)
        SubmitHelper.dispatchTarget(if (sending.value) "提交中…" else "提交举报", !sending.value, remember { ReportSubmitAction(scope, id, result, type, name, reason, note, sending) } as () -> Unit)
        if (result.value.isNotEmpty()) Text(result.value, color = AppColors.TextSecondary, fontSize = 13.sp)
    }
}

// The disputes tab and the row ComposableCallLambda and ComposableDispatchLambda replay.

/** The disputes tab (DisputeContent) for role, the user's own when role is empty; onPage hears which list shows. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun DisputeContent(user: UserProfile, onBack: () -> Unit, onPage: kotlin.jvm.functions.Function1<Any?, Unit>, role: String, onOrder: () -> Unit) =
    DisputeContent(role.ifEmpty { if (user.isPlayerAccount) "player" else "customer" }, null, onPage, onOrder)

/** A label and its value in a row (WorkbenchScreens.LabelValueRow). */
@Composable
fun LabelValueRow(label: String, value: String, modifier: Modifier) = WorkbenchScreens.LabelValueRow(label, value, modifier)

// My disputes, as runWithStates loads them (SuspendStateContinuation is its resume frame).

/**
 * The user's disputes as role ("player" or "customer") into list through LoadRecordsAction, loading
 * set until they are in; what error holds (a tapped dispute's summary) closes as they load again,
 * and onLoaded hears the list.
 */
@Suppress("UNCHECKED_CAST")
suspend fun loadDisputes(role: String, onLoaded: (Any?) -> Unit, list: MutableState<Any?>, error: MutableState<Any?>, loading: MutableState<Any?>) {
    error.value = null
    loading.value = true
    LoadRecordsAction(role, list as MutableState<List<DisputeItem>>, loading as MutableState<Boolean>)()
    onLoaded(list.value)
}

// What ComposableToggleLambda's checkbox kind and MultiActionLambda's row kind replay.

/** The checkbox row (FormParts) whose tap runs onToggle. */
@Composable
fun CheckboxRow(checked: Boolean, onToggle: () -> Unit) = CheckboxRow(checked, onCheckedChange = { onToggle() })

/** A row with its icon and text; a tap runs onClick. */
@Composable
fun InfoRow(icon: ImageVector, text: String, modifier: Modifier, onClick: () -> Unit) {
    Row(modifier.clickable(onClick = onClick).padding(vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, tint = AppColors.Accent)
        Text(text, Modifier.padding(start = 10.dp), color = AppColors.TextPrimary, fontSize = 14.sp)
    }
}

/** ComposableCallAdapter's card (renderId 2): a menu row, as CheckoutScreens.LabeledActionRow draws it. */
@Composable
fun ActionCard(title: String, text: String, onClick: () -> Unit) = CheckoutScreens.LabeledActionRow(title, text, onClick)
