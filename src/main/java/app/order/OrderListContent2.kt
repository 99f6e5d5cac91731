/*
 * Draws two Compose screen pieces that read and write caller-owned MutableState holders and keep
 * no state of their own. OrderListContent2 lays out a title, a horizontally scrolling row of
 * filter chips with per-status counts, and a vertically scrolling list of order cards. Tapping a
 * chip only writes selectedFilter, and the cards come from the filteredOrders list exactly as the
 * caller supplies it. PostInputItem shows a text field, an optional message and a publish button,
 * and hands publishing to publishPost together with its scope and state holders. Each is drawn by
 * calling it as an operator function from inside a BoxScope or LazyItemScope.
 */
package app.order

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.Order
import app.boosterprofile.AmountUtils
import app.theme.AppColors
import kotlinx.coroutines.CoroutineScope

class OrderListContent2(
    private val filters: List<String>,
    orders: ArrayList<Order>,
    private val selectedFilter: MutableState<String>,
    private val filteredOrders: ArrayList<Order>,
    private val onOrderClick: (Order) -> Unit,
) {
    /**
     * Chip counts are taken from this full list, so they stay the same whichever filter is
     * selected.
     */
    private val allOrders = orders


    /**
     * Reading selectedFilter.value during composition subscribes this composable to it, so a chip
     * tap recomposes the row with the new highlight.
     */
    @Composable
    operator fun invoke(scope: BoxScope) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(18.dp))
            Text(
                "我的订单",
                fontSize = 24.sp,
                color = AppColors.textPrimary,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(14.dp))
            Row(
                Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top
            ) {
                filters.forEach { filter ->
                    val selected = filter == selectedFilter.value
                    // The filter "全部" counts every order, and any other filter counts orders whose
                    // status equals the filter string exactly; for example, statuses [A, A, B]
                    // give the labels "A 2", "B 1" and "全部 3".
                    val count = if (filter == "全部") allOrders.size else allOrders.count { o -> o.status == filter }
                    val label = "$filter $count"
                    // Modifier order matters here: clip comes before background so the fill is
                    // rounded, and clickable comes before padding so the tap area includes the
                    // padding.
                    Text(
                        text = label,
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .background(if (selected) AppColors.primary else AppColors.surface)
                            .let {
                                // Only unselected chips get an outline, and the selected chip
                                // relies on its primary fill instead.
                                if (selected) it else it.border(
                                    1.dp, AppColors.border, RoundedCornerShape(12.dp)
                                )
                            }
                            .clickable {
                                // Only the selection is written here and filteredOrders is left
                                // untouched, so the shown list changes only if the caller rebuilds
                                // it from selectedFilter.
                                selectedFilter.value = filter
                            }
                            .padding(horizontal = 14.dp, vertical = 8.dp),
                        color = if (selected) AppColors.onPrimary else AppColors.textSecondary,
                        fontSize = 13.sp,
                        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))

            // weight(1f) gives this column the height left under the chips, which bounds
            // verticalScroll, so the title and chips stay fixed while the cards scroll.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // Whenever filteredOrders is empty, a hint is shown instead of cards.
                if (filteredOrders.isEmpty()) {
                    AmountUtils.EmptyHint("这个分类还没有订单", "换个筛选看看")
                } else {
                    // Every card is composed at once in a plain Column rather than lazily, and
                    // each click passes its own order to onOrderClick.
                    filteredOrders.forEach { order ->
                        AmountUtils.OrderCard(order = order, onClick = {
                            onOrderClick(order)
                        })
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                }
                // Leaves 64dp of scrollable space below the last card or the hint.
                Spacer(modifier = Modifier.height(64.dp))
            }
        }
    }
}

/**
 * Holds no state itself: the text, error text, publishing flag and posts all belong to the caller
 * and are passed on to publishPost.
 */
class PostInputItem(
    private val postText: MutableState<String>,
    private val scope: CoroutineScope,
    private val errorMessage: MutableState<String>,
    private val publishing: MutableState<Boolean>,
    private val postsState: MutableState<Any?>,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(AppColors.surface)
                .border(1.dp, AppColors.border, RoundedCornerShape(16.dp))
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextField(
                value = postText.value,
                onValueChange = { postText.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { PostPlaceholder() },
                minLines = 2,
                shape = RoundedCornerShape(12.dp),
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
            ) {
                // The message appears only for non-blank text, so an empty string hides it.
                if (errorMessage.value.isNotBlank()) {
                    Text(
                        errorMessage.value,
                        fontSize = 11.sp,
                        color = AppColors.textSecondary,
                    )
                }
                // The weighted spacer pushes the button to the right end even when no message is
                // shown.
                Spacer(modifier = Modifier.weight(1f))
                // The button is only active while nothing is being published and some text was entered
                val canPublish = !publishing.value && postText.value.isNotBlank()
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .background(if (canPublish) AppColors.primary else AppColors.border)
                        .clickable(enabled = canPublish) {
                            publishPost(scope, postText, publishing, errorMessage, postsState)
                        }
                        .padding(horizontal = 14.dp, vertical = 8.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The label switches while publishing is true, and the text colour stays
                    // onPrimary in both states.
                    Text(
                        if (publishing.value) "发布中…" else "发布动态",
                        fontSize = 12.sp,
                        color = AppColors.onPrimary,
                    )
                }
            }
        }
    }
}
