/*
 * Builds one callback whose behavior is picked by kind: kinds 0 to 4 take an id, category or text
 * and write three shared states, and any other kind fills a LazyListScope with a wallet page. The
 * states are typed Any? and hold different things per kind, such as a flag, a list of orders or a
 * WalletInfo, so each branch casts them and a wrong type throws ClassCastException.
 */
package app.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.api.Order
import app.api.WalletInfo
import app.api.DemoCatalog
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope

class OrderListBuilder(
    private val kind: Int,
    private val keywordState: MutableState<Any?>,
    private val filterState: MutableState<Any?>,
    private val selectedState: MutableState<Any?>,
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Sets the keyword state to false, then selects the order with this id from the
                // loaded list, falling back to the demo catalog; e.g. id 7 missing from the list
                // but present in the catalog selects the catalog order, and missing from both
                // selects null.
                val id = p1 as Int
                keywordState.value = false
                val rawList = filterState.value as List<Order>?
                val order = rawList?.find { it.id == id }
                        ?: DemoCatalog.orders.find { it.id == id }
                selectedState.value = order
            }
            // Resets keyword and filter to empty strings and stores the category as the selection.
            1 -> {
                val category = p1 as Int
                keywordState.value = ""
                filterState.value = ""
                selectedState.value = category
            }
            // Stores the text, sets the filter state to false and sets the selection to 1.
            2 -> {
                val text = p1 as String
                keywordState.value = text
                filterState.value = false
                selectedState.value = 1
            }
            // Searches the keyword state's list first, then the filter state's; a null list or no
            // match moves on, ending in null.
            3 -> {
                val id = p1 as Int
                val order = (keywordState.value as List<Order>?)?.find { it.id == id }
                        ?: (filterState.value as List<Order>?)?.find { it.id == id }
                selectedState.value = order
            }
            4 -> {
                val query = p1 as String
                // Trims and caps the query at 80 characters, e.g. "  abc " becomes "abc" and a
                // 100-character query keeps its first 80, then clears filter and selection.
                keywordState.value = query.trim().take(80)
                filterState.value = null
                selectedState.value = null
            }
            else -> {
                (p1 as LazyListScope).apply {
                    // Rows are emitted in a fixed order: account header, recharge section,
                    // recharge rows or a placeholder, records header, payment rows or a
                    // placeholder, then a bottom spacer.
                    this.item(
                        key = null,
                        contentType = null,
                        content = { AccountContentLambda(1, keywordState)(this) },
                    )
                    this.item(
                        key = null,
                        contentType = null,
                        content = composableLambdaInstance(1495123000, true,
                            RechargeItem(filterState, selectedState)).slot(),
                    )
                    // An empty recharge list gets one placeholder row; otherwise there is one row
                    // per recharge, so 3 recharges give 3 rows.
                    if ((keywordState.value as WalletInfo).recharges.isEmpty()) {
                        this.item(
                            key = null,
                            contentType = null,
                            content = SpacingStyles.emptyRechargeItem.slot(),
                        )
                    } else {
                        val recharges = (keywordState.value as WalletInfo).recharges
                        // No keys are given, so rows are tracked by position; ListIndexAccessor
                        // supplies the content type.
                        this.items(
                            count = recharges.size,
                            contentType = ListIndexAccessor(3, recharges),
                            itemContent = composableLambdaInstance(-632812321, true,
                                ItemProviderLambda(
                                    variant = 1,
                                    items = recharges,
                                )).slot(),
                        )
                    }
                    this.item(
                        key = null,
                        contentType = null,
                        content = SpacingStyles.recordsItem.slot(),
                    )
                    // Payments follow the same rule as recharges, with variant 2 for their rows.
                    if ((keywordState.value as WalletInfo).payments.isEmpty()) {
                        this.item(
                            key = null,
                            contentType = null,
                            content = SpacingStyles.emptyConsumeItem.slot(),
                        )
                    } else {
                        val payments = (keywordState.value as WalletInfo).payments
                        this.items(
                            count = payments.size,
                            contentType = ListIndexAccessor(4, payments),
                            itemContent = composableLambdaInstance(-632812321, true,
                                ItemProviderLambda(
                                    variant = 2,
                                    items = payments,
                                )).slot(),
                        )
                    }
                    this.item(
                        key = null,
                        contentType = null,
                        content = SpacingStyles.spacerBottom.slot(),
                    )
                }
            }
        }
    }
}

// A ComposableLambda implements every FunctionN, but Kotlin's checked cast to a function type takes it
// for a Function2; the slots reach LazyListScope through this unchecked cast instead.
@Suppress("UNCHECKED_CAST")
private fun <T> Any.slot(): T = this as T
