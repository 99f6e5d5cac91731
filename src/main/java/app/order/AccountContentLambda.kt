/*
 * Draws one of three composable blocks, chosen by a fixed index, and casts one untyped holder to
 * the type that branch reads. The list branch builds its LazyColumn content once and reuses it.
 * The card branch reads a wallet value from a state holder. The fallback shows only a list's size.
 * The casts check the outer type alone (MutableState or List), so a holder of the wrong class
 * throws ClassCastException when its branch runs.
 */
package app.order

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.WalletInfo
import app.theme.AppColors
import app.util.formatAmount

/** Shared content block: 0 = pull-to-refresh list, 1 = account balance card, otherwise the search result count. */
internal class AccountContentLambda(
    private val caseIndex: Int,
    private val stateHolder: Any?,
) {
    /**
     * caseIndex picks the branch, and stateHolder must match it: the InputHandler argument for 0,
     * a MutableState<WalletInfo?> for 1, a List for any other value.
     */
    @Composable
    operator fun invoke(scope: Any?) {
        when (caseIndex) {
            0 -> {
                // remember has no keys, so the InputHandler is built on first composition and kept
                // across recompositions; a different holder passed later at this call site would
                // not reach it.
                val _arg8 = remember { InputHandler(10, stateHolder as MutableState<Any?>) }
                // The items get 10.dp between them and a 16.dp inset on each side.
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    content = _arg8,
                )
            }
            1 -> {
                // The spacer sits above the card in whatever layout calls invoke, so the gap
                // depends on that caller's arrangement.
                Spacer(Modifier.height(14.dp))
                // clip comes before background so the gradient follows the 22.dp corners, and
                // padding comes last so the 20.dp inset falls inside the coloured area.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(22.dp))
                        .background(Brush.linearGradient(listOf(AppColors.gradientStart, AppColors.gradientEnd)))
                        .padding(20.dp)
                ) {
                    // The label is drawn at 0.78 alpha, dimmer than the full-opacity balance below
                    // it.
                    Text("账户余额", color = AppColors.cardText.copy(alpha = 0.78f), fontSize = 11.sp)
                    Spacer(Modifier.height(8.dp))
                    // Precondition: stateHolder is a MutableState<WalletInfo?> whose value is
                    // non-null while this card is composed; both !! reads below throw otherwise.
                    val info = stateHolder as MutableState<WalletInfo?>
                    // The balance goes through formatAmount with a currency sign in front and uses
                    // the largest, bold type on the card.
                    Text(
                        "￥" + formatAmount(info.value!!.balance),
                        color = AppColors.cardText,
                        fontSize = 32.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(Modifier.height(10.dp))
                    // This reads info.value a second time instead of reusing the first read.
                    Text(
                        "累计消费 ￥" + formatAmount(info.value!!.totalSpent),
                        color = AppColors.cardText.copy(alpha = 0.8f),
                        fontSize = 11.sp,
                    )
                }
            }
            else -> {
                Spacer(Modifier.height(10.dp))
                // Only size is read, so a List with any element type works here.
                val _arg0 = stateHolder as List<*>
                // For example, a list of three items shows the count 3 inside the sentence.
                Text("找到 ${_arg0.size} 个结果", color = AppColors.textMuted, fontSize = 11.sp)
            }
        }
    }
}
