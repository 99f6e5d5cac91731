/*
 * Holds ready-made lazy-list item lambdas that a page places around its rows. The later fields
 * reuse the first four under other names, and each alias holds the same lambda instance. Changing
 * variant0 through variant3 therefore changes every alias of them too.
 */
package app.order

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Fixed items a page's lazy list puts around its rows: the top gap, a divider, the chat's title, the bottom gap. */
object PlayerProfile {
    @JvmField
    val variant0: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(10.dp)) }

    @JvmField
    val variant1: @Composable LazyItemScope.() -> Unit = { HorizontalDivider(Modifier.padding(vertical = 8.dp), color = AppColors.Border) }

    @JvmField
    val variant2: @Composable LazyItemScope.() -> Unit = {
        Text("订单沟通", Modifier.padding(vertical = 8.dp), color = AppColors.TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }

    @JvmField
    val variant3: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }

    /** The custom requests list (RowRenderers) opens and closes with a page's gaps. */
    @JvmField
    val variant4 = variant0

    @JvmField
    val variant5 = variant3

    /** The slots of ColorStyles, IconStyles and LambdaHolderTitle, which nothing in the app shows: a page's fixed items. */
    @JvmField
    val COLOR_A = variant0

    @JvmField
    val COLOR_B = variant1

    /**
     * ICON_TINT holds the divider, the same lambda as COLOR_B and variant1.
     */
    @JvmField
    val ICON_TINT = variant1

    @JvmField
    val variant6 = variant2

    @JvmField
    val variant7 = variant3
}
