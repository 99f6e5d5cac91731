/*
 * Gathers stateless Compose pieces as static members of one object, so Java actions can call them
 * as well as Kotlin screens. The price list is built from a header, section titles, a scrolling
 * chip row, fixed-size placeholders and tappable cards. The order form wraps OrderPageContent
 * behind a back handler. Every selection, text and busy flag comes in as an argument, and every
 * change goes out through a callback. The caller therefore owns all state and must recompose with
 * new values for any change to show.
 */
package app.ui

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.PriceItem
import app.boosterprofile.AmountUtils
import app.order.OrderPageContent
import app.theme.AppColors
import app.util.ListUtils

/** The submit and upload pieces that the forms and their Java actions call, and the price list's (ServiceSelector). */
object SubmitHelper {
    /**
     * Forwards to ListUtils.showToast, which always uses the short duration.
     */
    @JvmStatic
    fun showToast(context: Context, text: String) = ListUtils.showToast(context, text)

    /** A row to upload one picture: its title, its state (e.g. 已上传), and 上传 while visible, pressable while enabled. */
    @JvmStatic
    @Composable
    fun UploadSlot(title: String, state: String, enabled: Boolean, visible: Boolean, onClick: () -> Unit) {
        // The title takes all leftover width (weight 1f), so the state text and the button keep
        // their natural size at the right edge.
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f), color = AppColors.TextPrimary, fontSize = 14.sp)
            Text(state, Modifier.padding(horizontal = 8.dp), color = AppColors.TextSecondary, fontSize = 12.sp)
            // When visible is false the button is not composed at all, rather than shown disabled;
            // the row then holds only the title and the state.
            if (visible) Button(onClick, enabled = enabled) { Text("上传 $title") }
        }
    }

    /** A card's outline, in the shape its background is clipped to (RecordItemsContent's rows). */
    fun Modifier.withBorder(width: Dp, color: Color, shape: Shape): Modifier = border(width, color, shape)

    // The price list's pieces: its header, section titles, game chips, placeholders and service cards.
    @JvmStatic
    @Composable
    fun Header() {
        // The 20dp side inset matches the section titles and the chip row, so the list's pieces
        // line up on one edge.
        Column(Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, top = 16.dp, bottom = 10.dp)) {
            Text("价格表 / 下单", color = AppColors.TextPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Text("选游戏、选服务，填好需求就能下单", color = AppColors.TextMuted, fontSize = 11.sp)
        }
    }

    @JvmStatic
    @Composable
    fun SectionTitle(text: String) {
        Text(text, Modifier.padding(horizontal = 20.dp, vertical = 8.dp), color = AppColors.TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
    }

    /** One chip per game; the selected one is marked and a tap hands its name on. */
    @JvmStatic
    @Composable
    fun GamePicker(games: List<Any?>, selected: String, onSelect: (String) -> Unit) {
        // Scrolls sideways, so any number of chips fits on one row without wrapping.
        Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 20.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Games are compared by their toString text, so selected must match that text exactly;
            // two games with the same text would both be marked and hand on the same name.
            for (game in games.map { it.toString() }) FilterChip(game == selected, { onSelect(game) }, { Text(game) })
        }
    }

    @JvmStatic
    @Composable
    fun LoadingPlaceholder() {
        // An empty 56dp block in the surface colour with the same 14dp corners as PriceItemCard.
        Box(Modifier.fillMaxWidth().height(56.dp).clip(RoundedCornerShape(14.dp)).background(AppColors.Surface))
    }

    /** A service: its name and its price at rate (the member discount, 1.0 for none). */
    @JvmStatic
    @Composable
    fun PriceItemCard(item: PriceItem, rate: Double, onClick: () -> Any?) {
        // Clipping comes before background and border, so the fill stays inside the rounded shape.
        // Clickable comes before padding, so taps on the padded edge count as well.
        Row(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(AppColors.CardBackground)
                .border(1.dp, AppColors.Border, RoundedCornerShape(14.dp)).clickable { onClick() }.padding(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(item.task, Modifier.weight(1f), color = AppColors.TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            // The shown price is price times rate, formatted by AmountUtils.formatAmount. For
            // example, price 200.0 at rate 0.5 gives 100.0, shown as ￥100.00.
            Text("￥" + AmountUtils.formatAmount(item.price * rate), color = AppColors.Price, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        }
    }

    // A form's submit, and the order form as ConfigureAction replays it.

    /** A form's full-width submit button: its label, tappable while enabled (DispatchAction kind 0 replays it). */
    @JvmStatic
    @Composable
    fun dispatchTarget(label: String, enabled: Boolean, onClick: () -> Unit) {
        // When enabled is false the button is greyed and ignores taps; the caller decides when the
        // form may be sent.
        Button(onClick, Modifier.fillMaxWidth(), enabled = enabled) { Text(label) }
    }

    /**
     * The order form (OrderPageContent's page) for item of game: each field with its change, the
     * coupon's text and its sheet, the submit while enabled (busy while submitting); the system back
     * leaves it (onBack).
     */
    @JvmStatic
    @Composable
    fun SubmitForm(
        game: String, item: PriceItem, description: String, onDescription: (String) -> Unit, days: String,
        onDays: (String) -> Unit, deadline: String, onDeadline: (String) -> Unit, hosting: Boolean, region: String,
        onRegion: (String) -> Unit, account: String, onAccount: (String) -> Unit, password: String,
        onPassword: (String) -> Unit, useCode: Boolean, onUseCode: (Boolean) -> Unit, enabled: Boolean, submitting: Boolean,
        couponText: String, onCoupon: () -> Unit, onSubmit: () -> Unit, onBack: () -> Unit,
    ) {
        // While this form is composed, the system back calls onBack instead of the default back
        // behaviour.
        BackHandler(onBack = onBack)
        // Arguments go by position in OrderPageContent's order, which differs from this
        // function's. hosting comes before days, useCode before password, and onUseCode after
        // onPassword, so a reorder on either side must be mirrored here.
        OrderPageContent(
            0, item, game, description, onDescription, hosting, days, onDays, deadline, onDeadline, region, onRegion,
            account, onAccount, useCode, password, onPassword, onUseCode, couponText, onCoupon, enabled, onSubmit, submitting,
        )
    }

    // The pieces ActionDispatcher (kind 0) and ButtonActionWrapper replay.

    /** An order's two actions: 取消 (onCancel) and label (onConfirm). */
    @JvmStatic
    @Composable
    fun orderActionsContent(label: String, onConfirm: () -> Unit, onCancel: () -> Unit) {
        // Both buttons weigh 1f, so they split the row equally with 12dp between them; the
        // outlined cancel sits left of the filled confirm.
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            OutlinedButton(onCancel, Modifier.weight(1f)) { Text("取消") }
            Button(onConfirm, Modifier.weight(1f)) { Text(label) }
        }
    }

    /** The options as chips in a row (GamePicker). */
    @JvmStatic
    @Composable
    fun optionSelectorContent(options: List<Any?>, selected: String, onSelect: (String) -> Unit) = GamePicker(options, selected, onSelect)

    /** The options as a list, the selected one marked; a tap hands one to onSelect. */
    @JvmStatic
    @Composable
    fun optionSelectionLazyContent(options: List<Any?>, selected: String, onSelect: (String) -> Unit) {
        // Options are matched by their toString text, as in GamePicker. Only the rows on screen
        // are composed.
        LazyColumn {
            items(options.map { it.toString() }) { option ->
                Row(Modifier.fillMaxWidth().clickable { onSelect(option) }.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(option == selected, { onSelect(option) })
                    Text(option)
                }
            }
        }
    }
}
