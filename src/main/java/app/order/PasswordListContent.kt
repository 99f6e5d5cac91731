/*
 * Builds LazyColumn content for two list screens. Each overload adds the top gap, one row per
 * element of the items state, then the bottom gap. Reading items.value once gives a single
 * snapshot, so the row count and the rows come from the same list.
 */
package app.order

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.coroutines.CoroutineScope

// LazyColumn 内容：头部、列表项、尾部
internal fun PasswordListContent(
    items: MutableState<List<app.api.CustomRequest>>,
    openMarket: CoroutineScope,
    context: Context,
    openChallenge: (OrderItem?) -> Unit,
    reviewBusy: MutableState<Int>
): LazyListScope.() -> Unit = {
    u.h_2.a(this, RowRenderers.topGap)
    val snap = items.value; val n = snap.size
    b(n, ListIndexAccessor(2, snap), composableLambdaInstance(-632812321, true, OrderListItemContent(snap, openMarket, context, openChallenge, items as MutableState<Any?>, reviewBusy as MutableState<Any?>)))
    u.h_2.a(this, RowRenderers.bottomGap)
}

/**
 * This overload takes an untyped list and casts the snapshot to CustomRequest rows. Its rows get
 * the current game and active tab states instead of a challenge callback and a review counter.
 */
internal fun PasswordListContent(
    items: MutableState<List<Any?>>,
    currentGame: MutableState<*>,
    listActiveTab: MutableState<Int>,
    context: Context,
    scope: CoroutineScope
): LazyListScope.() -> Unit = {
    u.h_2.a(this, RowRenderers.topGap)
    val snap = items.value; val n = snap.size
    b(n, ListIndexAccessor(11, snap), composableLambdaInstance(-632812321, true, OrderListItemContent(snap as List<app.api.CustomRequest>, scope, context, currentGame as MutableState<Any?>, items as MutableState<Any?>, listActiveTab as MutableState<Any?>)))
    u.h_2.a(this, RowRenderers.bottomGap)
}
