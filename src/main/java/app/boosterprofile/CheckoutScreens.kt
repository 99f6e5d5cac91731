package app.boosterprofile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.api.AppLatest
import app.api.PayInfo
import app.order.OrderScreens
import app.order.PaymentScreen
import app.order.PaymentStatusContent
import app.order.UpdateDialogContent
import app.order.countdownCoroutine2
import app.order.loadAccountInfoCoroutine
import app.theme.AppColors
import kotlinx.coroutines.CoroutineScope

/** The screens and rows that the profile's and the order's pieces open, called from Kotlin and Java. */
object CheckoutScreens {
    // J9: the update dialog.

    /**
     * UpdateDialogContent in a dialog: "稍后", back and a tap outside call onLater unless the update is
     * forced; "立即更新" calls onUpdate.
     */
    @JvmStatic
    @Composable
    fun installDialog(latest: AppLatest, onLater: () -> Unit, onUpdate: () -> Unit) {
        val content = remember(latest, onLater, onUpdate) { UpdateDialogContent(latest, latest.force, onLater, onUpdate) }
        Dialog(
            onDismissRequest = { if (!latest.force) onLater() },
            properties = DialogProperties(dismissOnBackPress = !latest.force, dismissOnClickOutside = !latest.force),
        ) {
            content()
        }
    }

    // A menu row (the support page's, the news rows', 检查更新): its title, what it leads to, and a tap.

    @JvmStatic
    @Composable
    fun LabeledActionRow(value: String, label: String, onClick: () -> Any?) {
        Row(Modifier.fillMaxWidth().clickable { onClick() }.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(value, color = AppColors.TextPrimary, fontSize = 14.sp)
                Text(label, color = AppColors.TextMuted, fontSize = 11.sp)
            }
            Text("›", color = AppColors.TextMuted, fontSize = 14.sp)
        }
    }

    // J14: the cashier (收银台). Another screen opens it for an order by setting the state ScreenContent hosts it
    // under (stateA) to the order's id, or by handing the order's pay URL ("…/customer/pay/<id>") to
    // StateSetterLambda(21, stateA).

    /** Shows text in host's snackbar, launched from scope. */
    @JvmStatic
    fun launchLoad(scope: CoroutineScope, host: SnackbarHostState, text: String) = OrderScreens.showSnackbar(scope, host, text)

    /** The cashier's title row with its back. */
    @JvmStatic
    @Composable
    fun cashierPage(onBack: () -> Unit) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onBack) { Text("‹ 返回") }
            Text("收银台", color = AppColors.TextPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
    }

    /** The order to pay: its number, game and service, what is still due (or 已支付), and the time left to pay. */
    @JvmStatic
    @Composable
    fun PaymentStatus(info: PayInfo, remainingSeconds: Int) {
        Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(18.dp)).background(AppColors.CardBackground).padding(18.dp)) {
            Text("订单 " + info.orderNo, color = AppColors.TextMuted, fontSize = 11.sp)
            Text(info.game + " · " + info.task, color = AppColors.TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(10.dp))
            if (info.needPay <= 0.0) {
                Text("已支付", color = AppColors.Accent, fontSize = 24.sp, fontWeight = FontWeight.Bold)
            } else {
                Text("￥" + AmountUtils.formatAmount(info.needPay), color = AppColors.Price, fontSize = 28.sp, fontWeight = FontWeight.Bold)
                if (remainingSeconds > 0) {
                    Text("请在 %02d:%02d 内完成支付".format(remainingSeconds / 60, remainingSeconds % 60), color = AppColors.TextSecondary, fontSize = 11.sp)
                }
            }
        }
    }

    /** The balance and a switch that pays from it what it covers of the amount due (onDeduct with that amount). */
    @JvmStatic
    @Composable
    fun BalanceDeduction(info: PayInfo, enabled: Boolean, onDeduct: (Double) -> Unit) {
        Row(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(AppColors.CardBackground).padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text("余额抵扣", color = AppColors.TextPrimary, fontSize = 14.sp)
                Text("可用余额 ￥" + AmountUtils.formatAmount(info.balance), color = AppColors.TextMuted, fontSize = 11.sp)
            }
            Switch(info.balanceUsed > 0.0, { if (it) onDeduct(minOf(info.balance, info.needPay)) }, enabled = enabled)
        }
    }

    /** 订单金额, 余额抵扣 and 还需支付. */
    @JvmStatic
    @Composable
    fun AmountSummary(info: PayInfo) {
        Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(AppColors.CardBackground).padding(16.dp)) {
            for ((label, amount) in listOf("订单金额" to info.price, "余额抵扣" to -info.balanceUsed, "还需支付" to info.needPay)) {
                Row(Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
                    Text(label, Modifier.weight(1f), color = AppColors.TextSecondary, fontSize = 12.sp)
                    Text((if (amount < 0) "-￥" else "￥") + AmountUtils.formatAmount(kotlin.math.abs(amount)), color = AppColors.TextPrimary, fontSize = 13.sp)
                }
            }
        }
    }

    /**
     * The cashier for the order orderId: PaymentScreen over the order's pay info (loaded, then counted
     * down), the Alipay pay row (PaymentStatusContent) while something is due, and a snackbar. Once
     * a payment settles the order, its pay info is loaded again.
     */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun Cashier(orderId: Int, onBack: () -> Unit) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val snackbar = remember { SnackbarHostState() }
        val info = remember { mutableStateOf<PayInfo?>(null) }
        val loading = remember { mutableStateOf(true) }
        val seconds = remember { mutableStateOf(0) }
        val pending = remember { mutableStateOf(false) }
        val paid = remember { mutableStateOf(false) }
        val paying = remember { mutableStateOf<Any?>(false) }
        LaunchedEffect(orderId) {
            loadAccountInfoCoroutine(orderId, info, loading)
            countdownCoroutine2(info, seconds)
        }
        LaunchedEffect(paid.value) { if (paid.value) loadAccountInfoCoroutine(orderId, info, loading) }
        Scaffold(
            snackbarHost = { SnackbarHost(snackbar) },
            bottomBar = {
                if ((info.value?.needPay ?: 0.0) > 0.0) {
                    val payRow = PaymentStatusContent(info.value, AccountHolder(scope), orderId, context, paying, seconds as MutableState<Any?>, snackbar,
                        info as MutableState<Any?>, paid as MutableState<Any?>)
                    Column(Modifier.padding(16.dp)) { (payRow as @Composable () -> Unit)() }
                }
            },
        ) { pad ->
            PaymentScreen(onBack, info.value, scope, orderId, loading, seconds, pending, snackbar, paid, info as MutableState<Boolean>)(pad)
        }
    }
}
