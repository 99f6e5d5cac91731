package app.dispute

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.ApiClient
import app.api.Order
import app.api.UserProfile
import app.boosterprofile.AmountUtils
import app.order.PriceList
import app.order.ResetStateAction2
import app.order.StateSetterLambda
import app.theme.AppColors

/**
 * The customer's order tab: the orders still to pay (each opens the cashier through onPay with its
 * pay URL), then the price list (PriceList) on selection's game; picking a service hands it to
 * onPick, the custom-request link goes to onCustomRequest.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun CustomerOrderTab(
    user: UserProfile,
    onReloaded: ResetStateAction2,
    onPay: StateSetterLambda,
    selection: String?,
    onPick: (Any?) -> Unit,
    onCustomRequest: () -> Unit,
) {
    var unpaid by remember { mutableStateOf<List<Order>>(emptyList()) }
    LaunchedEffect(Unit) { unpaid = ApiClient.fetchCustomerOrders().filter { !it.paid && it.status == "待支付" } }
    Column(Modifier.fillMaxSize()) {
        for (order in unpaid) {
            Text(
                "待支付：${order.game} · ${order.task}  ￥${AmountUtils.formatAmount(order.price)}  去支付 ›",
                Modifier.fillMaxWidth().clickable { onPay("${ApiClient.BASE}/customer/pay/${order.id}") }.padding(horizontal = 16.dp, vertical = 6.dp),
                color = AppColors.Warning,
                fontSize = 12.sp,
            )
        }
        PriceList(selection, onPick, onCustomRequest)
    }
}
