/*
 * Posts text to the feed on the IO dispatcher and writes the outcome into the loading, message,
 * URL and counter states.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.FeedPoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PublishTask(str: String, isLoadingState: MutableState<Boolean>, msgState: MutableState<String?>, urlState: MutableState<String>, countState: MutableState<Int>) {
    isLoadingState.value = true
    val res = withContext(Dispatchers.IO) { FeedPoster.post(str) } as Pair<Boolean, String>
    val success = res.first
    // A blank returned message becomes a fixed success or failure text.
    val message = if (res.second.isBlank()) (if (success) "已发布" else "发布失败") else res.second
    isLoadingState.value = false
    msgState.value = message
    // Success also clears the URL and bumps the counter, e.g. 2 to 3.
    if (success) {
        urlState.value = ""
        countState.value = countState.value + 1
    }
}
