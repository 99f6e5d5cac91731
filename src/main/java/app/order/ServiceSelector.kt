/*
 * Lays out a service-ordering screen as a composable that takes outer padding: a header, a
 * tappable custom-request banner, a game picker, and a scrolling list of price cards grouped into
 * collapsible categories. Every piece of selection state is a MutableState owned by the caller.
 * This class reads that state during composition, so changes recompose the screen, and hands the
 * same state objects to StateCallback, CategoryToggle and PriceItemClick. The services list
 * supplies only the count and the empty check, while categories supplies what is actually drawn.
 */
package app.order

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.PriceItem
import app.theme.AppColors
import app.ui.SubmitHelper

/**
 * The price field is passed unchanged to every PriceItemCard, alongside that item's own price.
 */
internal class ServiceSelector(private val onClick: () -> Unit, private val gameList: List<Any?>, private val gameState: MutableState<String>, private val selectedIds: MutableState<Any?>, private val services: ArrayList<Any?>, private val loadingState: MutableState<Boolean>, private val categories: ArrayList<Pair<String, List<Pair<String, Double>>>>, private val expandedIds: MutableState<Set<String>>, private val price: Double, private val quantityState: MutableState<Any?>, private val cartState: MutableState<Any?>) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(pad: PaddingValues) {
        // The caller's padding plus the status-bar inset keep content clear of system bars, and
        // fillMaxSize gives the inner column's weight(1f) a bounded height to divide.
        Column(modifier = Modifier.fillMaxSize().padding(pad).statusBarsPadding()) {
            SubmitHelper.Header()
            // Banner that opens the custom request flow
            Row(
                Modifier.fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppColors.Surface.copy(alpha = 0.7f))
                    .clickable(onClick = remember(onClick) { ForwardingAction(onClick, 19) })
                    .padding(horizontal = 12.dp, vertical = 9.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("没找到想要的服务？", color = AppColors.TextBody, fontSize = 11.sp)
                Spacer(Modifier.width(6.dp))
                Text("发定制需求，自己报价", color = AppColors.Accent, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.weight(1f))
                Text("›", color = AppColors.Accent, fontSize = 15.sp)
            }
            Spacer(Modifier.height(6.dp))
            // weight(1f) gives the scrolling column the height left below the header and banner,
            // which verticalScroll needs to stay bounded; imePadding shrinks it while the keyboard
            // is open.
            Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).imePadding()) {
                SubmitHelper.SectionTitle("选游戏")
                // The selected game is the value held in gameState.
                val selectedGame = gameState.value
                // Keyed on the two state objects, not their values, so the same callback survives
                // game changes; it receives both gameState and selectedIds.
                val onSelectGame = remember(gameState, selectedIds) { StateCallback(gameState, selectedIds, 14) }
                SubmitHelper.GamePicker(gameList, selectedGame, onSelectGame)
                Spacer(Modifier.height(18.dp))
                // With 12 entries in services, the title reads "选服务 · 12 项"; while loading, the
                // count is replaced by a loading label.
                SubmitHelper.SectionTitle(if (loadingState.value) "选服务（加载中）" else "选服务 · ${services.size} 项")
                Column(Modifier.padding(horizontal = 20.dp)) {
                    // Loading is checked first, so three placeholder cards are shown whatever
                    // services currently holds.
                    if (loadingState.value) {
                        for (i in 0 until 3) {
                            SubmitHelper.LoadingPlaceholder()
                            Spacer(Modifier.height(8.dp))
                        }
                    } else if (services.isEmpty()) {
                        Text("这个游戏暂时没有价目，换一个看看", color = AppColors.TextMuted, fontSize = 13.sp)
                    } else {
                        for (category in categories) {
                            val categoryName = category.first
                            val items = category.second
                            // A category is open only while its name is in the expandedIds set, so
                            // two categories with the same name open and close together.
                            val expanded = categoryName in expandedIds.value
                            // A blank category name gets no header row and thus no toggle; its
                            // items appear only if that name is already in expandedIds.
                            if (categoryName.isNotBlank()) {
                                // Keyed on expanded as well as the name, so after a toggle flips
                                // membership the next recomposition builds a fresh CategoryToggle
                                // holding the new flag.
                                val toggle = remember(expanded, categoryName) { CategoryToggle(expanded, categoryName, expandedIds) }
                                Row(
                                    Modifier.fillMaxWidth()
                                        .clip(RoundedCornerShape(10.dp))
                                        .clickable(onClick = toggle)
                                        .padding(vertical = 9.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Box(
                                        Modifier.width(3.dp).height(13.dp)
                                            .clip(RoundedCornerShape(2.dp))
                                            .background(AppColors.Accent)
                                    )
                                    Spacer(Modifier.width(6.dp))
                                    Text(categoryName, color = AppColors.TextPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                                    Spacer(Modifier.width(6.dp))
                                    Text("${items.size} 项", color = AppColors.TextMuted, fontSize = 10.sp)
                                    Spacer(Modifier.weight(1f))
                                    // The label shows the action a tap will take: collapse when
                                    // open, expand when closed.
                                    Text(if (expanded) "收起 ▾" else "展开 ▸", color = AppColors.Accent, fontSize = 10.sp)
                                }
                            }
                            if (expanded) {
                                for (item in items) {
                                    val itemName = item.first
                                    val itemPrice = item.second
                                    // Rebuilt on every recomposition, using the current gameState
                                    // value as the game for this item.
                                    val priceItem = PriceItem(itemPrice, gameState.value, itemName, categoryName, "")
                                    // The key includes categoryName, so identically named items in
                                    // different categories get separate handlers. It uses the
                                    // gameState object rather than its value, so switching games
                                    // reuses the handler, which is given the state object rather
                                    // than a copy of the game.
                                    val onItemClick = remember(itemName, gameState, itemPrice, categoryName) {
                                        PriceItemClick(itemName, itemPrice, categoryName, quantityState, gameState, cartState)
                                    }
                                    // Every card receives the same screen-level price next to its
                                    // own item price.
                                    SubmitHelper.PriceItemCard(priceItem, price, onItemClick)
                                    Spacer(Modifier.height(8.dp))
                                }
                            }
                        }
                    }
                }
                // Bottom spacing keeps the last card from sitting flush against the scroll edge.
                Spacer(Modifier.height(28.dp))
            }
        }
    }
}
