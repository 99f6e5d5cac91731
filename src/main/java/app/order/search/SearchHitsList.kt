/*
 * Supplies the header and row lambdas for the price list's search hits, in the shape a lazy list's
 * item content takes (a LazyItemScope plus composer and changed flags). ListHeaderContent counts
 * the hits it was built with. CallbackItemContent draws one hit by index through
 * RecordItemsContent and passes taps to onClick. Both reach their composable body by casting it to
 * its plain function form and calling it with the composer.
 */
package app.order.search

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.order.RecordItemsContent
import app.theme.AppColors

// The price list's search hits as ParamComposableLambda's list kind lays them out (PriceList): a
// header, RecordItemsContent's rows, the end. The Java restart lambda of the same name keeps
// app.order, so this one is in app.order.search.

/** The hits list's end. */
typealias CopyListSlots = app.order.ListContentSlots

/** The list's header (kind 2, the search hits): what was found, or that nothing was. */
class ListHeaderContent(private val kind: Int, private val items: List<*>) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * The text comes from items.size: three hits show 找到 3 个服务, and an empty list shows the
     * not-found text.
     */
    private val content: @Composable () -> Unit = {
        val text = if (items.isEmpty()) "没有找到相关服务" else "找到 ${items.size} 个服务"
        Text(text, Modifier.padding(vertical = 4.dp), color = AppColors.TextMuted, fontSize = 12.sp)
    }

    /**
     * The incoming changed value is ignored and 1 is always passed, the forcing bit the row class
     * below also sets.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, 1)
}

/**
 * A row of the list: RecordItemsContent's row kind for items[index], a tap handing the item to onClick.
 * Header and rows force their content (bit 0 of changed): a new search keeps the indexes, not the hits.
 */
class CallbackItemContent(private val items: List<*>, private val onClick: Function1<*, *>, private val kind: Int) : (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable LazyItemScope.(Int) -> Unit = { RecordItemsContent(items as List<Any>, onClick as (Any) -> Unit, kind)(this, it) }

    // Unchecked: Kotlin's checked cast to a function type takes a composable lambda for a Function2.
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        unchecked<(LazyItemScope, Int, Composer, Int) -> Unit>(content)(scope, index, composer, changed or 1)
}

/**
 * A cast with no check, which lets the composable lambda pass as the four-argument function type
 * invoke needs.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(value: Any): T = value as T
