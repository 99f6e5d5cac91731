/*
 * Fetches announcements on the IO dispatcher and stores them in the list state.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.AnnouncementsLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadListOnlyAction(listState: MutableState<List<AnnouncementItem?>>) {
    val list = withContext(Dispatchers.IO) { AnnouncementsLoader().load() }
    // A null result becomes an empty list.
    listState.value = (list as List<AnnouncementItem?>?) ?: emptyList()
}
