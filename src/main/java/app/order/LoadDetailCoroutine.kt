/*
 * Queries an order for the keyword off the main thread and publishes the pair it returns: the
 * first element goes to the detail state and the second to the error message.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.HttpHelper
import app.api.OrderQuery
import app.api.OrderQueryResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Looks up an order by keyword and publishes the result and the message.
 */
class LoadDetailCoroutine(
    private val loadingState: MutableState<Boolean>,
    private val keywordState: MutableState<String?>,
    private val detailState: MutableState<OrderQueryResult?>,
    private val errorState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadingState.value = true
        val cookieManager = HttpHelper.cookieManager
        val keyword = keywordState.value
        // A null keyword is sent as an empty string.
        val result = withContext(Dispatchers.IO) { OrderQuery.query(keyword.orEmpty()) }
        // If the query throws, loading stays true and the other states keep their old values.
        loadingState.value = false
        detailState.value = result.first
        errorState.value = result.second
    }
}
