/*
 * Renders one order's detail screen as a top bar over a scrollable column of sections, each drawn
 * by a helper on OrderScreens. All changing data arrives as state objects owned by the caller.
 * Reading status, refreshing and progress during composition makes the screen recompose when they
 * change. The copy and refresh callbacks are remembered, so the same lambdas are reused until one
 * of their keys changes. Sections built on optional data, the account panel and the progress
 * evidence, appear only when that data is present.
 */
package app.order

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.dp
import app.api.Order
import app.api.OrderDetailData
import kotlinx.coroutines.CoroutineScope

/**
 * Detail screen for one order. clipboard is passed only to copyOrderInfo, and progress
 * holds detail data that may still be null.
 */
class OrderDetailContent(private val order: Order, private val onRetry: () -> Unit, private val clipboard: ClipboardManager, private val scope: CoroutineScope, private val refreshing: MutableState<Boolean>, private val status: MutableState<String>, private val snackbarState: SnackbarHostState, private val showPassword: MutableState<Boolean>, private val showDetails: Boolean, private val progress: MutableState<OrderDetailData?>, private val chatState: SnapshotStateList<*>) {

    @Composable
    operator fun invoke(pad: PaddingValues) {
        val orderDetailState = progress
        // The caller's pad insets apply to the whole screen, top bar included.
        Column(modifier = Modifier.fillMaxSize().padding(pad)) {
            // progress is read once per composition, and the evidence check below uses this
            // snapshot.
            val detailData = orderDetailState.value
            val copyAction = remember(clipboard, order, scope) {
                { OrderScreens.copyOrderInfo(clipboard, order, scope, snackbarState) }
            }
            val submitAction = remember(refreshing, scope, order, status) {
                { OrderScreens.refreshStatus(snackbarState, refreshing, status, scope, order) }
            }
            // Reading refreshing.value here recomposes the top bar whenever the flag changes.
            OrderScreens.orderTopBar(order, onRetry, copyAction, submitAction, refreshing.value)
            // Scrollable body below the fixed top bar
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                // status.value is read in several places, so the account, banner and price
                // sections all follow status changes.
                OrderScreens.accountSection(order, status.value)
                OrderScreens.statusBanner(status.value)
                // The account panel is skipped when the account string is empty or only
                // whitespace.
                if (!order.account.isBlank()) {
                    OrderScreens.titledSection("账号信息") { OrderScreens.accountInfoPanel(order, showPassword, scope, snackbarState) }
                }
                ComposableToggleLambda(order, showDetails, 0)(currentComposer, 0)
                // Evidence appears only after detail data has loaded and at least one of shots,
                // reports or videos is non-empty. For example, loaded data with all three lists
                // empty hides the section.
                if (detailData != null && (detailData.shots.isNotEmpty() || detailData.reports.isNotEmpty() || detailData.videos.isNotEmpty())) {
                    OrderScreens.titledSection("进度记录") { OrderScreens.evidenceList(detailData) }
                }
                OrderScreens.titledSection("订单沟通") { OrderScreens.chatPanel(snackbarState, chatState, scope, order) }
                OrderScreens.titledSection("价格明细") { OrderScreens.priceBreakdown(order, showDetails, status.value) }
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}
