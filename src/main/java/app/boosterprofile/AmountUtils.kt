package app.boosterprofile

import android.app.Activity
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.ApiClient
import app.api.HttpHelper
import app.api.MembershipFetcher
import app.api.ContractState
import app.api.CouponItem
import app.api.Order
import app.api.UserProfile
import app.api.WalletFetcher
import app.order.PaymentMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.theme.AppColors

/**
 * Money formatting, the state setters the click actions write through, and small list pieces. Java
 * and the decompiled Kotlin lambdas call it statically, the latter passing their Composer themselves.
 */
object AmountUtils {
    /** Two decimals: 12.5 gives "12.50". */
    @JvmStatic
    fun formatAmount(v: Double): String = String.format("%.2f", v)

    @JvmStatic
    fun formatMoney(v: Double): String = formatAmount(v)

    @JvmStatic
    fun setFlag(state: MutableState<Any?>, v: Boolean) {
        state.value = v
    }

    @JvmStatic
    fun setVisible(state: MutableState<Any?>, v: Boolean) = setFlag(state, v)

    @JvmStatic
    fun setIntValue(v: Int, state: MutableState<Any?>) {
        state.value = v
    }

    @JvmStatic
    fun setMode(v: Int, state: MutableState<Any?>) = setIntValue(v, state)

    @JvmStatic
    fun updateIntState(v: Int, state: MutableState<Any?>) = setIntValue(v, state)

    /** The muted line an empty list shows, drawn with the caller's Composer. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun emptyHint(text: String, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Text(
                text,
                Modifier.fillMaxWidth().padding(vertical = 16.dp),
                color = AppColors.TextMuted,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** An order in a list: game and number, service and price, status and time. */
    @Composable
    fun OrderCard(order: Order, onClick: () -> Unit) {
        Column(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppColors.CardBackground)
                .border(1.dp, AppColors.Border, RoundedCornerShape(16.dp)).clickable(onClick = onClick).padding(14.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(order.game, color = AppColors.Accent, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                Text("  " + order.no, Modifier.weight(1f), color = AppColors.TextMuted, fontSize = 10.sp)
                Text(order.status, color = AppColors.TextSecondary, fontSize = 11.sp)
            }
            Spacer(Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(order.task, Modifier.weight(1f), color = AppColors.TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                Text("￥" + formatAmount(order.price), color = AppColors.Price, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            }
            Spacer(Modifier.height(4.dp))
            Text(order.createdAt, color = AppColors.TextMuted, fontSize = 10.sp)
        }
    }

    /** An order's action under its card: the hall's 接单. */
    @JvmStatic
    @Composable
    fun showOrderActionButton(order: Order, onClick: () -> Unit) {
        Text(
            "接单",
            Modifier.padding(top = 6.dp).clip(RoundedCornerShape(10.dp)).background(AppColors.Accent).clickable(onClick = onClick).padding(horizontal = 14.dp, vertical = 7.dp),
            color = AppColors.OnAccent,
            fontSize = 12.sp,
        )
    }

    // The membership screen after a plan is paid (ActionSwitch kind 2): the membership and the profile again.

    suspend fun refreshStates(member: MutableState<Any?>, profile: MutableState<Any?>) {
        member.value = withContext(Dispatchers.IO) { MembershipFetcher().fetch() }
        profile.value = HttpHelper.fetchUserInfo()
    }

    /** What an empty list shows: a line saying so and a hint what to do. */
    @Composable
    fun EmptyHint(title: String, hint: String) {
        Column(Modifier.fillMaxWidth().padding(vertical = 32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(title, color = AppColors.TextSecondary, fontSize = 14.sp)
            Text(hint, color = AppColors.TextMuted, fontSize = 12.sp)
        }
    }

    /** The coupons to pick from: the picked one marked, those the amount does not reach greyed out. */
    @Composable
    fun couponList(coupons: List<CouponItem>, selectedId: Int, availableAmount: Int, onSelect: (Int) -> Unit) {
        coupons.forEachIndexed { i, c ->
            val usable = c.minAmount <= availableAmount
            Text(
                c.code + " · 满 ￥" + formatAmount(c.minAmount),
                Modifier.fillMaxWidth().clickable(usable) { onSelect(i) }.padding(12.dp),
                color = if (i == selectedId) AppColors.Accent else if (usable) AppColors.TextPrimary else AppColors.TextMuted,
            )
        }
    }

    /** After a withdrawal: the form back to Alipay and no amount, and the payee as the wallet now holds it. */
    @JvmStatic
    suspend fun reloadAfterWithdraw(typeCode: MutableState<PaymentMethod?>, itemName: MutableState<String>, account: MutableState<String>, accountName: MutableState<String>) {
        typeCode.value = PaymentMethod.ALIPAY
        itemName.value = ""
        val wallet = withContext(Dispatchers.IO) { WalletFetcher().fetch() } ?: return
        account.value = wallet.alipayAccount
        accountName.value = wallet.alipayName
    }

    /** After a task is posted: the form's method back to Alipay and its item cleared. */
    @JvmStatic
    fun reloadAfterSubmit(typeCode: MutableState<PaymentMethod?>, itemName: MutableState<String>) {
        typeCode.value = PaymentMethod.ALIPAY
        itemName.value = ""
    }

    /** After a submission: the screen's two reload keys move on, so what it loads under them is loaded again. */
    @JvmStatic
    fun reload(flow: MutableState<Any?>, target: MutableState<Any?>) {
        flow.value = System.nanoTime()
        target.value = System.nanoTime()
    }

    // My orders (J15)

    /** The customer's orders again from the server, with refreshing set while they load. */
    suspend fun reloadOrders(orders: MutableState<List<Order>>, refreshing: MutableState<Boolean>) {
        refreshing.value = true
        orders.value = ApiClient.fetchStatus()
        refreshing.value = false
    }

    // J36: the player's profile editor.

    /** The account's card: the player's name over the phone, padded start, top and end (dp). */
    @JvmStatic
    @Composable
    fun showPaddedItem(profile: UserProfile, start: Int, top: Int, end: Int, modifier: Modifier) {
        Column(modifier.padding(start = start.dp, top = top.dp, end = end.dp)) {
            Text(profile.playerName.ifEmpty { profile.name }, color = AppColors.TextPrimary, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            Text(profile.phone, color = AppColors.TextMuted, fontSize = 12.sp)
        }
    }

    /** The account as a row with a count beside it; a tap calls onClick. */
    @JvmStatic
    @Composable
    fun showProfileItem(profile: UserProfile, count: Int, onClick: () -> Unit) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(profile.playerName.ifEmpty { profile.name }, Modifier.weight(1f), color = AppColors.TextPrimary, fontSize = 14.sp)
            Text("$count ›", color = AppColors.TextMuted, fontSize = 13.sp)
        }
    }

    // J15: the order hall's refresh.

    /** A loading flag set or cleared. */
    @JvmStatic
    fun setLoading(state: MutableState<Boolean>, v: Boolean) {
        state.value = v
    }

    // ActivityClipboardAction kind 0: the window's screenshot guard (FLAG_SECURE), switched and read.

    @JvmStatic
    fun toggle(activity: Activity) {
        if (isEnabled(activity)) activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        else activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    @JvmStatic
    fun isEnabled(activity: Activity): Boolean = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0

    // J39: the contract as StateContinuation's frame re-enters it.

    /** The contract (app.ui.loadAccountInfo, loading set meanwhile); one already signed fills the signature and its tick. */
    @JvmStatic
    suspend fun loadAccountInfo(contract: MutableState<*>, loading: MutableState<*>, signature: MutableState<String>, agreed: MutableState<Boolean>) {
        app.ui.loadAccountInfo(contract, loading)
        (contract.value as ContractState?)?.takeIf { it.signed }?.let { signature.value = it.signer; agreed.value = true }
    }
}
