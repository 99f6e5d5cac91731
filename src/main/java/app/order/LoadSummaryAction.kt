/*
 * Invoking it fetches user info through HttpHelper and writes the result into summaryState.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.HttpHelper
import app.api.Session

class LoadSummaryAction(private val summaryState: MutableState<Session?>) {

    suspend operator fun invoke() {
        summaryState.value = HttpHelper.fetchUserInfo()
    }
}
