/*
 * Fetches income on the IO dispatcher, stores it in userHolder, then clears loadingHolder; it
 * never sets loading to true itself.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.fetchIncome
import app.api.HttpHelper
import app.api.IncomeState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadUser(userHolder: MutableState<IncomeState?>, loadingHolder: MutableState<Boolean>) {
    userHolder.value = HttpHelper.cookieManager.let {
        withContext(Dispatchers.IO) { fetchIncome() }
    }
    loadingHolder.value = false
}
