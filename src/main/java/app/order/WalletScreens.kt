/*
 * Builds the player's wallet screen and the small pieces its lists draw. PlayerWalletScreen keeps
 * four states: the wallet, the withdrawal records, a loading flag and a withdrawing flag. An
 * effect keyed on withdrawing reloads the wallet and the records whenever the flag is false, and
 * the same flag chooses between the wallet page and the withdrawal form. The form's fields are
 * remembered against whether the wallet is loaded. Its submit button launches withdraw with the
 * states themselves, so whatever withdraw writes shows on this screen.
 */
package app.order

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.PlayerWallet
import app.api.WithdrawItem
import app.boosterprofile.AmountUtils
import app.ui.PanelHeader
import app.ui.SubmitButton
import kotlinx.coroutines.launch

/** A withdrawal record as RefreshListState lists it (app.api reads it as WithdrawItem). */
typealias WithdrawInfo = WithdrawItem

/** A withdrawal record of the wallet page, as RefreshListState keeps it. */
typealias PayItem = WithdrawInfo?

/** Where a withdrawal is paid: the stand-in's backend, like WithdrawRequester, knows Alipay only. */
enum class PaymentMethod(val label: String) { ALIPAY("支付宝") }

/**
 * The player's wallet, which 我的 → 钱包与提现 and the workbench's summary open: the balance card
 * (WalletBalanceItem) and, below it, the wallet page (PayPageLambda) or, once 申请提现 is tapped, the
 * withdrawal form, whose submit button (SubmitButton) runs withdraw. The wallet and its
 * withdrawal records are loaded on entry and again whenever the form closes (withdraw closes it once
 * a withdrawal went through).
 */
@Composable
fun PlayerWalletScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val wallet = remember { mutableStateOf<PlayerWallet?>(null) }
    val records = remember { mutableStateOf(emptyList<PayItem>()) }
    val loading = remember { mutableStateOf(true) }
    val withdrawing = remember { mutableStateOf(false) }
    // Keyed on withdrawing, so the effect restarts on entry and each time the flag flips. It only
    // loads when the flag is false, that is, on entry and when the form closes, never when it
    // opens.
    LaunchedEffect(withdrawing.value) {
        if (!withdrawing.value) {
            loadWallet(wallet)
            RefreshListState(records, loading)
        }
    }
    // Read once per composition. While it is null, only the loading or failure text below is
    // drawn.
    val w = wallet.value
    // Made once the wallet is first there, so the form starts with the payee the wallet holds;
    // reloadAfterWithdraw sets them again after a withdrawal.
    val method = remember(w == null) { mutableStateOf<PaymentMethod?>(PaymentMethod.ALIPAY) }
    val amount = remember(w == null) { mutableStateOf("") }
    // Worked case: before loading the key is true and the account starts empty. When the wallet
    // arrives the key becomes false, and the state is made again from alipayAccount; alipayName
    // does the same for the name below.
    val account = remember(w == null) { mutableStateOf(w?.alipayAccount.orEmpty()) }
    val accountName = remember(w == null) { mutableStateOf(w?.alipayName.orEmpty()) }
    // Not keyed on the wallet, so the password is made once per visit to the screen and is never
    // prefilled.
    val password = remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        PanelHeader("钱包与提现", "返回" to onBack)
        if (w == null) {
            // The loading flag tells a load still running from one that ended without a wallet.
            // With no wallet, true shows 加载中… and false shows the failure text.
            Text(if (loading.value) "加载中…" else "钱包读取失败", Modifier.padding(vertical = 24.dp), color = AppColors.textSecondary)
        } else {
            // The balance card is handed the withdrawing state, which is how a tap inside it
            // switches this screen to the form.
            WalletBalanceItem(w, context, withdrawing).Content()
            Spacer(Modifier.height(12.dp))
            if (!withdrawing.value) {
                // PayPageLambda builds the list's items from the wallet and the records state, so
                // reloading the records redraws the list.
                LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(10.dp), content = PayPageLambda(w, context, records))
            } else Column(Modifier.verticalScroll(rememberScrollState())) {
                // Shows the current method's label, for example 提现到支付宝 for ALIPAY.
                Text("提现到" + method.value?.label, color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                // withdrawError is shown only when it is non-empty.
                if (w.withdrawError.isNotEmpty()) Text(w.withdrawError, color = AppColors.danger, fontSize = 12.sp)
                // Decimal keyboard for the amount. The text is parsed only at submit.
                HintField(amount, PromptInputAction.PROMPT_13, KeyboardType.Decimal)
                HintField(account, PromptInputAction.PROMPT_14)
                HintField(accountName, PromptInputAction.PROMPT_16)
                // KeyboardType.Password also makes HintField mask what is typed.
                HintField(password, PromptInputAction.PROMPT_15, KeyboardType.Password)
                SubmitButton("确认提现") {
                    // The amount is parsed here: "12.5" becomes 12.5, while an empty or unparsable
                    // text is sent as 0.0. The remaining arguments are the MutableStates, not
                    // their values.
                    scope.launch { withdraw(context, amount.value.toDoubleOrNull() ?: 0.0, password, account, accountName, withdrawing, method, amount) }
                }
                // Closing the form sets withdrawing to false, which also makes the effect above
                // reload the wallet and the records.
                TextButton({ withdrawing.value = false }, Modifier.fillMaxWidth()) { Text("取消") }
            }
        }
    }
}

/** A one-line field whose placeholder is one of the prompt lambdas (PromptInputAction, FormFieldRenderer). */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun HintField(state: MutableState<String>, hint: Any, keyboard: KeyboardType = KeyboardType.Text) = OutlinedTextField(
    value = state.value,
    onValueChange = { state.value = it },
    modifier = Modifier.fillMaxWidth(),
    placeholder = hint as @Composable () -> Unit,
    singleLine = true,
    visualTransformation = if (keyboard == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
    keyboardOptions = KeyboardOptions(keyboardType = keyboard),
)

/** The page's top: what is withdrawable, held and withdrawn (the workbench's summary), then the withdrawal records. */
@Composable
fun WalletSummary(wallet: PlayerWallet, @Suppress("UNUSED_PARAMETER") context: Context, itemsState: MutableState<List<PayItem>>) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The summary figures come from showWithdrawalSummary; only the record rows are drawn
        // here.
        showWithdrawalSummary(wallet)
        Text("提现记录", Modifier.padding(top = 6.dp), color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        // The empty check is made on the raw list. Null records are dropped only when the rows are
        // drawn.
        if (itemsState.value.isEmpty()) Text("还没有提现记录", color = AppColors.textHint, fontSize = 12.sp)
        itemsState.value.filterNotNull().forEach { r ->
            Row(WalletCard, verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text("提现 ￥" + AmountUtils.formatAmount(r.amount), color = AppColors.textPrimary, fontSize = 13.sp)
                    // The net amount is added only when tax is above zero. With tax 5 the line
                    // ends in " · 实到 ￥" plus net formatted; with tax 0 it stays method · time.
                    Text(r.method + " · " + r.time + (if (r.tax > 0) " · 实到 ￥" + AmountUtils.formatAmount(r.net) else ""), color = AppColors.textSecondary, fontSize = 10.sp)
                }
                // Only the exact status 已到账 is drawn in the success colour; every other status
                // string uses the warning colour.
                Text(r.status, color = if (r.status == "已到账") AppColors.success else AppColors.warning, fontSize = 11.sp)
            }
        }
    }
}

/**
 * Built once and shared by every record row and the deposit row. background comes before padding,
 * so the fill also covers the 14 dp padding.
 */
private val WalletCard = Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppColors.surface).padding(14.dp)

/** The deposit the player has paid (shown only when there is one); paying it is the deposit screen's. */
@Composable
fun DepositItemContent(wallet: PlayerWallet) {
    Row(WalletCard, verticalAlignment = Alignment.CenterVertically) {
        Text("押金", Modifier.weight(1f), color = AppColors.textSecondary, fontSize = 12.sp)
        // Drawn unconditionally; this row has no check of its own for a zero deposit.
        Text("￥" + AmountUtils.formatAmount(wallet.deposit), color = AppColors.textPrimary, fontSize = 13.sp)
    }
}

/** The title over the ledger rows. */
@Composable
fun TransactionButtonView() {
    Text("收支明细", Modifier.padding(top = 6.dp), color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
}

@Composable
fun EmptyStateContent() {
    Text("还没有收支记录", Modifier.fillMaxWidth().padding(vertical = 16.dp), color = AppColors.textHint, fontSize = 12.sp)
}

/** One ledger row, as TransactionRowContent's variant 0 draws it. */
@Composable
fun LazyItemScope.TransactionListContent(tx: Any?) {
    // Wraps the single transaction in a one-item list so that TransactionRowContent's variant 0
    // draws it in this item scope. It is called with the current composer and no changed bits.
    TransactionRowContent(0, listOf(tx))(this, 0, currentComposer, 0)
}

@Composable
fun TransactionListFooter() {
    // Leaves room below the last item of the list.
    Spacer(Modifier.height(24.dp))
}
