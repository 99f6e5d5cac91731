/*
 * Draws the payment checkout for one order. A fixed cashier header sits above a scrolling body,
 * and the body shows a spinner, an error line or the payment details. The details show status, an
 * optional balance deduction toggle, the amount summary, an expiry notice and the "paid" button.
 * State holders are passed in and shared with the remembered action objects, which update pending,
 * payUrlState, expiredState and dialogState. remainingSeconds drives both the status display and
 * whether balance deduction is allowed.
 */
package app.order

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.PayInfo
import app.boosterprofile.CheckoutScreens
import kotlinx.coroutines.CoroutineScope
import theme.AppColors

class PaymentScreen(val retryAction : () -> Unit, val order : PayInfo?, val session : CoroutineScope, val position : Int, val loading : MutableState<Boolean>, val remainingSeconds : MutableState<Int>, val pending : MutableState<Boolean>, val dialogState : SnackbarHostState, val payUrlState : MutableState<Boolean>, val expiredState : MutableState<Boolean>) {

    @Composable
    operator fun invoke(pad : PaddingValues) {
    // Copying the property into a local lets the null check below smart-cast data to PayInfo
    // inside the last branch.
    val data = order
    Column(modifier = Modifier.fillMaxSize().padding(pad), verticalArrangement = Arrangement.Top) {
        val scroll = rememberScrollState()
        // This is called before the scrolling column, so what it draws stays outside the scroll
        // area. It receives retryAction.
        CheckoutScreens.cashierPage(retryAction)

        Column(modifier = Modifier.fillMaxSize().verticalScroll(scroll).padding(horizontal = 20.dp)) {
                Spacer(Modifier.height(16.dp))
                // Loading takes precedence, so a spinner shows even when order is already
                // non-null.
                if (loading.value) {
                    Box(Modifier.fillMaxWidth().height(160.dp), contentAlignment = Alignment.Center) {
                        androidx.compose.material.CircularProgressIndicator(color = AppColors.Accent, strokeWidth = 2.dp)
                    }
                } else if (data == null) {
                    androidx.compose.material.Text("收银台加载失败，返回重试", color = AppColors.ErrorText, fontSize = 13.sp)
                } else {
                    CheckoutScreens.PaymentStatus(data, remainingSeconds.value)
                    // Balance deduction is only offered when there is a balance to use
                    if (data.balance > 0.0) {
                        Spacer(Modifier.height(16.dp))
                        // The toggle is disabled while a request is pending, when nothing remains
                        // to pay, or once the countdown reaches zero. For example, needPay 0.0
                        // disables it even with a positive balance.
                        val balanceEnabled = !pending.value && data.needPay > 0.0 && remainingSeconds.value > 0
                        // The action is keyed on session, position and data, so a new PayInfo
                        // instance creates a fresh action. The state holders are not keys, so the
                        // ones captured at creation stay in use for that key set.
                        val onBalanceChange = remember(session, position, data) {
                            BalanceDeductionAction(session, position, data, pending, dialogState, payUrlState, expiredState)
                        }
                        CheckoutScreens.BalanceDeduction(data, balanceEnabled, onBalanceChange)
                    }
                    Spacer(Modifier.height(16.dp))
                    CheckoutScreens.AmountSummary(data)
                    // At zero or below the expiry notice appears, but the paid button further down
                    // is still shown.
                    if (remainingSeconds.value <= 0) {
                        Spacer(Modifier.height(10.dp))
                        androidx.compose.material.Text("这笔订单超过 30 分钟未支付，已自动关闭。返回重新下单即可。", color = AppColors.WarningText, fontSize = 11.sp, lineHeight = 16.sp)
                    }
                    Spacer(Modifier.height(14.dp))
                    androidx.compose.material.Text("支付宝付款会跳到官方收银台；付完回来点下方「我已完成支付」刷新状态。\n余额抵扣由服务端在事务里夹取金额，不会多扣。", color = AppColors.HintText, fontSize = 10.sp, lineHeight = 16.sp)
                    Spacer(Modifier.height(14.dp))
                    // It is keyed only on session and position, so a changed PayInfo keeps the
                    // same confirm action.
                    val onPaidClick = remember(session, position) {
                        PaymentConfirmAction(session, position, expiredState, payUrlState, dialogState)
                    }
                    Box(
                        Modifier.fillMaxWidth().height(46.dp)
                            .clip(RoundedCornerShape(14.dp))
                            .border(1.dp, AppColors.Border, RoundedCornerShape(14.dp))
                            .clickable(onClick = onPaidClick),
                        contentAlignment = Alignment.Center
                    ) {
                        androidx.compose.material.Text("我已完成支付", color = AppColors.ButtonText, fontSize = 14.sp)
                    }
                    Spacer(Modifier.height(24.dp))
                }
            }
    }
}
}
