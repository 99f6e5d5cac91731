/*
 * Renders the padded body of the order workbench: a header with the order count, then a scrolling
 * column with the wallet summary, the in-progress heading, one card per order or an empty state,
 * and a footnote. The layout lives in a composable lambda field, and invoke forwards the padding,
 * composer and int argument that Compose passes to it.
 */
package app.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.Order
import app.api.PlayerWallet
import androidx.compose.foundation.rememberScrollState
import app.theme.AppColors

class OrderStatusContent(
    private val onItemClick: () -> Unit,
    private val items: ArrayList<Order>,
    private val dataState: MutableState<PlayerWallet?>,
    private val actionState: MutableState<Order?>,
) : Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * Built once per instance, so each invoke reuses the same lambda; the header sits outside the
     * scrolling column and stays in place while the rest scrolls.
     */
    private val content: @Composable (PaddingValues) -> Unit = { pad ->
        Column(
            modifier = Modifier.fillMaxSize().padding(pad),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            WorkbenchScreens.showWorkbenchHeader(items.size, 0, onItemClick)
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                // dataState is read during composition, so a new wallet value recomposes the
                // summary.
                WorkbenchScreens.showWithdrawalSummary(dataState.value)
                Spacer(modifier = Modifier.height(20.dp))
                Text("进行中", color = AppColors.primaryText, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                Spacer(modifier = Modifier.height(10.dp))
                if (items.isEmpty()) {
                    WorkbenchScreens.showEmptyOrderState()
                } else {
                    items.forEach {
                        // Keyed on the order, so a card keeps its SetStateAction across
                        // recompositions and gets a new one only when its order changes.
                        val action: () -> Unit = remember(it) {
                            SetStateAction(it, actionState, 1)
                        }
                        WorkbenchScreens.showOrderCard(it, action)
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
                // The footnote says accepted orders must be started within two hours or the system
                // takes them back.
                Text("接单后 2 小时内要开工，超时系统会回收订单", modifier = Modifier.padding(8.dp), color = AppColors.secondaryText, fontSize = 11.sp)
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }

    // Runs the composable body with the caller's composer.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: PaddingValues, p2: Composer, p3: Int) {
        (content as ComposableLambda).invoke(p1, p2, p3)
    }
}
