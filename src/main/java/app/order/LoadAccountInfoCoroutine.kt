/*
 * Fetches pay info for a user on the IO dispatcher, stores it in the account state, and then
 * clears the loading flag.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.PayInfo
import app.api.PayOrderLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAccountInfoCoroutine(userId: Int, accountState: MutableState<PayInfo?>, loadingState: MutableState<Boolean>) {
    // If load throws, the exception propagates and loadingState stays true.
    accountState.value = withContext(Dispatchers.IO) { PayOrderLoader(userId).load() }
    loadingState.value = false
}
