/*
 * Holds fixed composable slots that lists and forms plug in: the payment-records header, empty
 * hint and closing spacer; the recharge amount placeholder; the dispute placeholder; and the
 * game-level form hints. PlaceholderText adapts a composable body to the raw (Composer, Int)
 * function shape that composableLambdaInstance wraps. ComplaintLambdas builds the dispute hint
 * that way.
 */
package app.order

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/** The payment records list (TextStateUpdater kind 25): its title, its empty hint and its end. */
object ListContentSlots {
    val header: @Composable LazyItemScope.() -> Unit = {
        Text("消费记录", Modifier.padding(vertical = 10.dp), color = AppColors.TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
    val emptyPlaceholder: @Composable LazyItemScope.() -> Unit = {
        Text("还没有消费记录", Modifier.padding(vertical = 24.dp), color = AppColors.TextMuted, fontSize = 13.sp)
    }
    /**
     * Leaves 24dp of empty space after the last record.
     */
    val footer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }
}

/** The recharge card's custom amount placeholder. */
object RechargeSingletons {
    val amountPlaceholder: @Composable () -> Unit = { Text("其他金额（元）", color = AppColors.TextMuted) }
}

/**
 * A text field's placeholder (the dialogs' hints, kind 1; the dispute form's, kind 2), as the block of
 * the composable lambda they wrap it in: a function of the Composer, as a composable lambda runs.
 */
class PlaceholderText(private val text: String, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    /**
     * The text is fixed at construction and drawn muted, like the other hints in this file.
     */
    private val content: @Composable () -> Unit = { Text(text, color = AppColors.TextMuted) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}

/** The dispute form's detail placeholder. */
object ComplaintLambdas {
    /**
     * The key and the false tracking flag go to composableLambdaInstance as given; the instance is
     * created once, together with the object.
     */
    val placeholder = composableLambdaInstance(-1147483520, false, PlaceholderText("补充说明经过，方便客服判断", 2))
}

/** The game level form's placeholders (ProfileFormContent): the game, its server, the level reached. */
object FormHints {
    val gameHint: @Composable () -> Unit = { Text("游戏", color = AppColors.TextMuted) }
    val serverHint: @Composable () -> Unit = { Text("区服", color = AppColors.TextMuted) }
    val levelHint: @Composable () -> Unit = { Text("等级", color = AppColors.TextMuted) }
}
