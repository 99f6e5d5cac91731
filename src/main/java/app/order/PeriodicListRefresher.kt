/*
 * Every 5000 ms, loads item.id's data on Dispatchers.IO and replaces the list contents with it. A
 * null result keeps the current contents, and the loop runs until its coroutine is cancelled.
 */
package app.order

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.api.ChatMessagesLoader
import app.api.ItemKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun PeriodicListRefresher(item: ItemKey, list: SnapshotStateList<Any?>) {
    while (true) {
        val fresh = withContext(Dispatchers.IO) { ChatMessagesLoader(item.id, 0).load() } as List<Any?>?
        if (fresh != null) {
            list.clear()
            list.addAll(fresh)
        }
        delay(5000L)
    }
}
