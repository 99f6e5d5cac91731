/*
 * Runs the gift screen. The customer picks one player and one gift from chips, writes a message,
 * and taps 送出, which hands SubmitForm kind 1 the choices, the sending flag and the message.
 * SubmitForm is also given the list states. The lists load once when the screen opens, and the
 * sent gifts show beneath the form.
 */
package app.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.GiftPlayer
import app.api.GiftProductItem
import app.api.GiftSentItem
import app.boosterprofile.AmountUtils
import app.ui.PanelHeader

/**
 * 送礼物: a player and a gift to pick (ActionDispatcher3 kinds 4 and 5) and a message; 送出 runs
 * SubmitForm's gift check (kind 1), which sends it and pays it with Alipay. Below, the gifts sent.
 */
@Composable
internal fun GiftScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The chosen player and gift; each stays null until a chip is tapped.
    val player = remember { mutableStateOf<GiftPlayer?>(null) }
    val product = remember { mutableStateOf<GiftProductItem?>(null) }
    val sending = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf("") }
    val sent = remember { mutableStateOf(emptyList<GiftSentItem>()) }
    // Starts true, so the empty hint stays hidden until the first load has run.
    val loading = remember { mutableStateOf(true) }
    val players = remember { mutableStateOf(emptyList<GiftPlayer>()) }
    val products = remember { mutableStateOf(emptyList<GiftProductItem>()) }
    // The lists when the screen opens: loadGiftLists hands the four states on to CheckoutScreens.refreshLists.
    LaunchedEffect(Unit) { loadGiftLists(sent, loading, players, products) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        PanelHeader("送礼物", "返回" to onBack)
        Text("选打手", color = AppColors.TextPrimary, fontSize = 14.sp)
        // A chip shows as selected when its player equals the chosen one; its click is
        // ActionDispatcher3 kind 4, given the player and the state to set.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) { players.value.forEach { FilterChip(player.value == it, ActionDispatcher3(it, 4, player), { Text(it.name) }) } }
        Text("选礼物", color = AppColors.TextPrimary, fontSize = 14.sp)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Gifts work the same way with kind 5; the label adds the price as
            // AmountUtils.formatAmount renders it.
            products.value.forEach { FilterChip(product.value == it, ActionDispatcher3(it, 5, product), { Text(it.name + " ￥" + AmountUtils.formatAmount(it.price)) }) }
        }
        OutlinedTextField(message.value, { message.value = it }, Modifier.fillMaxWidth(), placeholder = LambdaHolderSheet.messageHint as @Composable () -> Unit)
        // The button is disabled while sending is true, and sending is among the states SubmitForm
        // receives.
        Button({ SubmitForm(context, scope, player, product, sending, message, sent, loading, players, products, 1).invoke() }, Modifier.fillMaxWidth(), !sending.value) {
            Text(if (sending.value) "支付中…" else "送出")
        }
        Text("我送出的礼物", color = AppColors.TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        // The hint shows only after loading ends with nothing sent, never during the first load.
        if (!loading.value && sent.value.isEmpty()) Text("还没有送过礼物", color = AppColors.TextMuted, fontSize = 12.sp)
        sent.value.forEach { g ->
            Text(g.player + " · " + g.gift + " ￥" + AmountUtils.formatAmount(g.amount) + " · " + g.status + " · " + g.time, color = AppColors.TextSecondary, fontSize = 13.sp)
        }
    }
}
