/*
 * Looks for a newer app version 1.5 seconds after it is first called and puts the fetched
 * AppLatest into state for the screen to show. It runs at most once while ListUtils.started stays
 * set, and the fetch runs on the IO dispatcher.
 */
package app.order

import app.api.AppLatest
import app.api.LatestVersionFetcher
import app.util.ListUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun checkForUpdateAtStart(state: M.g0_2<Any?>) {
    // Only runs once
    if (ListUtils.started) return
    // The flag is set before the delay, so a run cancelled during the wait still blocks every
    // later call.
    ListUtils.started = true

    delay(1500L)

    val latest = withContext(Dispatchers.IO) { LatestVersionFetcher().fetch() } ?: return
    // A null result returns early, and only versionCode above 15 is stored.
    if (latest.versionCode > 15) {
        state.value = latest
    }
}
