/*
 * Clears message, searches prices for the query's current text on the IO dispatcher and flattens
 * the results into result.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.FetchPrices
import app.api.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 物品搜索任务
suspend fun searchItems( message: MutableState<String>,
                            query: MutableState<String>,
                            result: MutableState<List<app.api.PriceItem>>) {
    message.value = ""
    val sid = HttpHelper.cookieManager
    val q = query.value
    val results = withContext(Dispatchers.IO) { FetchPrices(q) }
    // Each task pair of each game becomes one PriceItem; null results give an empty list.
    result.value = results?.flatMap { game -> game.tasks.map { val (task, price) = it as Pair<String, Double>; app.api.PriceItem(price, game.category, task, "", "") } } ?: emptyList()
}
