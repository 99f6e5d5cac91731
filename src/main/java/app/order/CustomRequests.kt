/*
 * Runs the custom-request screen for a customer. CustomRequestsScreen reloads the requests
 * whenever the posted or paid key changes, then shows the form, the cards, and a delete button on
 * requests still waiting for a player. submitCustomRequest runs SubmitForm kind 0 with the form's
 * states, and OrderFormPlaceholders give the form its hints. deleting holds a single id, so one
 * deletion runs at a time, and the list drops that entry when the delete succeeds.
 */
package app.order

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.CustomRequest
import app.api.RequestsLoader
import app.ui.PanelHeader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 提交 on OrderFormContent: SubmitForm's check of a priced post (kind 0), which posts it through PostSubmitter. */
internal fun submitCustomRequest(
    context: Context, scope: CoroutineScope, price: MutableState<String>, task: MutableState<String>, description: MutableState<String>,
    submitting: MutableState<Boolean>, game: MutableState<String>, formVisible: MutableState<Boolean>, posted: MutableState<Any?>, paid: MutableState<Any?>,
) {
    // Kind 0 selects the custom-request check in SubmitForm; the other arguments fill its slots in
    // exactly this order.
    SubmitForm(context, scope, price, task, description, submitting, game, formVisible, posted, paid, 0).invoke()
}

/** OrderFormContent's field hints, RowRenderers' for the task, the description and the price offered. */
object OrderFormPlaceholders {
    val contactName = RowRenderers.taskTypeHint as @Composable () -> Unit
    val contactPhone = RowRenderers.requirementHint as @Composable () -> Unit
    val requirementDetail = RowRenderers.offeredPriceHint as @Composable () -> Unit
}

/**
 * 定制需求: the customer's custom requests (RequestsLoader) as OrderListItemContent's cards, whose
 * 去支付 on a taken one hands its order to onPay; one still waiting for a player can be deleted
 * (LaunchAction kind 2). 发需求 opens OrderFormContent's form above them. A post and a payment move
 * the two reload keys (AmountUtils.reload), under which the list is loaded again.
 */
@Composable
internal fun CustomRequestsScreen(onBack: () -> Unit, onPay: (Int) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val requests = remember { mutableStateOf(emptyList<CustomRequest>()) }
    // posted and paid are reload keys rather than data: any new value in either reruns the list
    // load.
    val posted = remember { mutableStateOf<Any?>(0L) }
    val paid = remember { mutableStateOf<Any?>(0L) }
    // The request being deleted (0: none), as deleteCustomRequestCoroutine keeps it.
    val deleting = remember { mutableStateOf(0) }
    val formVisible = remember { mutableStateOf(false) }
    val submitting = remember { mutableStateOf(false) }
    // Remembered once, so the form keeps its field states (game starting at 原神) across
    // recompositions and while it is hidden.
    val form = remember {
        OrderFormContent(mutableStateOf("原神"), mutableStateOf(""), mutableStateOf(""), mutableStateOf(""), context, scope, formVisible, submitting, posted, paid)
    }
    // A null load result keeps the current list instead of emptying it.
    LaunchedEffect(posted.value, paid.value) { requests.value = withContext(Dispatchers.IO) { RequestsLoader.load() } ?: requests.value }
    val list = requests.value
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        item { PanelHeader("定制需求", "发需求" to { formVisible.value = true }, "返回" to onBack) }
        if (formVisible.value) item { form.Content() }
        if (list.isEmpty()) item { Text("还没有定制需求，点「发需求」自己报价", color = AppColors.TextMuted, fontSize = 12.sp) }
        items(list.size) { i ->
            OrderListItemContent(list, scope, context, onPay, posted, paid)(this, i, currentComposer, 0)
            if (list[i].status == "待接单") {
                // Every delete button is disabled while any deletion runs, because deleting holds
                // one id; only the card being deleted reads 删除中….
                TextButton({ LaunchAction(scope, list[i], context, deleting, requests)() }, enabled = deleting.value == 0) {
                    Text(if (deleting.value == list[i].id) "删除中…" else "删除")
                }
            }
        }
    }
}
