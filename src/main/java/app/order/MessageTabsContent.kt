/*
 * Renders the messages screen: a header with a title and two tab options, followed by a spinner,
 * an empty-state text or a lazy list for the selected tab. All inputs are caller-owned Compose
 * states. A tab click writes straight into selectedTab, and the next recomposition swaps the body.
 * The two lists handle clicks differently: notices go to onItemClick, while dialogues are stored
 * in selectedDialogue.
 */
package app.order

import app.dispute.SelectableOption
import app.boosterprofile.OrderList
import app.theme.AppColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dispute.EmptyText

/**
 * Holds no state of its own; each mutable field is a caller-owned Compose state that is read
 * during composition.
 */
class MessageTabsContent(
    private val onItemClick: (OrderListItem) -> Unit,
    private val selectedTab: MutableState<Int>,
    private val isRefreshing: MutableState<Boolean>,
    private val notices: MutableState<List<OrderListItem>>,
    private val dialogues: MutableState<List<OrderListItem>>,
    private val selectedDialogue: MutableState<OrderListItem?>,
) {
    /**
     * Declared on BoxScope, so it can only be called from inside a Box. The root column then fills
     * that box.
     */
    @Composable
    fun BoxScope.Content() {
        // Root container starts here.
        Column(modifier = Modifier.fillMaxSize()) {
            // Top navigation container starts here.
            Column(modifier = Modifier.statusBarsPadding().padding(horizontal = 20.dp)) {
                // Top gap under the status bar padding, before the title row.
                Spacer(modifier = Modifier.height(14.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = "消息",
                        color = AppColors.TextPrimary,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // The weighted spacer takes the remaining row width, pushing both tab options
                    // to the right end, 8 dp apart.
                    Spacer(modifier = Modifier.weight(1f))
                    // Selection is derived from selectedTab on every recomposition rather than
                    // stored in the option itself.
                    SelectableOption(
                        label = "通知",
                        selected = selectedTab.value == 0,
                        onClick = { selectedTab.value = 0 }
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    SelectableOption(
                        label = "订单对话",
                        selected = selectedTab.value == 1,
                        onClick = { selectedTab.value = 1 }
                    )
                }
                // Gap between the header and the body below it.
                Spacer(modifier = Modifier.height(12.dp))
            }
            // Tab switch container starts here.
            // Branch: isRefreshing.value
            if (isRefreshing.value) {
                // While refreshing, the spinner replaces the body entirely, whichever tab is
                // selected.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = AppColors.Accent, strokeWidth = 2.dp)
                }
            } else {
                // Branch: selectedTab.value == 0
                if (selectedTab.value == 0) {
                    // Branch: notices.value.isEmpty()
                    if (notices.value.isEmpty()) {
                        // An empty notice list shows a text instead of an empty LazyColumn.
                        EmptyText("还没有通知")
                    } else {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // Tapping a notice is handed straight to the caller's onItemClick.
                            OrderList(notices.value, onItemClick)
                        }
                    }
                } else {
                    // Branch: dialogues.value.isEmpty()
                    if (dialogues.value.isEmpty()) {
                        // Any selectedTab value other than 0 lands in this branch. For example, 2
                        // would show the dialogue list while neither tab option appears selected.
                        EmptyText("还没有订单对话")
                    } else {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // Tapping a dialogue only records it in selectedDialogue; this
                            // composable does nothing else with it.
                            OrderList(dialogues.value) { selectedDialogue.value = it }
                        }
                    }
                }
            }
        }
    }

}
