package app.order

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.coroutines.CoroutineScope

// LazyColumn 内容：头部、列表项、尾部
internal fun PasswordListContent(
    items: MutableState<List<OrderItem>>,
    openMarket: CoroutineScope,
    context: Context,
    openChallenge: (OrderItem?) -> Unit,
    reviewBusy: MutableState<Int>
): LazyListScope.() -> Unit = {
    item(content = RowRenderers.rowRendererOne)
    val snap = items.value; val n = snap.size
    items(n, key = ListIndexAccessor(2, snap), itemContent = composableLambdaInstance(-632812321, true, OrderListItemContent(snap, openMarket, context, openChallenge, items, reviewBusy)))
    item(content = RowRenderers.rowRendererTwo)
}

/**
 * Same layout as the overload above: a header row, one item per entry, then a footer row. The list
 * is read once, so the item count and keys come from the same snapshot.
 */
internal fun PasswordListContent(
    items: MutableState<List<Any?>>,
    currentGame: MutableState<*>,
    listActiveTab: MutableState<Int>,
    context: Context,
    scope: CoroutineScope
): LazyListScope.() -> Unit = {
    item(content = AccountRowRenderers.rowRendererOne)
    val snap = items.value; val n = snap.size
    items(n, key = ListIndexAccessor(11, snap), itemContent = composableLambdaInstance(-632812321, true, OrderListItemContent(snap, scope, context, currentGame, items, listActiveTab)))
    item(content = AccountRowRenderers.rowRendererTwo)
}
