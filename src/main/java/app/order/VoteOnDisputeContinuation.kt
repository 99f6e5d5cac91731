/*
 * Submits a vote for a dispute, setting a voting flag while the request runs and showing the
 * server's message as a toast. Only a successful vote reloads the dispute detail into the two
 * passed states.
 */
package app.order

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.HttpHelper
import app.custom.DisputeScreens

suspend fun voteOnDispute(disputeId: Int, choice: String, context: Context, votingState: MutableState<Boolean>, resultState: MutableState<Any?>, refreshState: MutableState<Any?>) {
    votingState.value = true
    HttpHelper.cookieManager
    val pair = HttpHelper.submitMessages(
        "/api/app/disputes/$disputeId/vote",
        listOf(Pair("choice", choice))
    )
    val success = pair.first
    val message = pair.second
    // The flag is reset before the toast whether or not the vote succeeded.
    votingState.value = false
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    if (success) {
        // Reload the dispute after a successful vote.
        DisputeScreens.loadPublicDisputeDetail(disputeId, resultState, refreshState)
    }
}
