/*
 * Refreshes the player's order chats when called as a plain function: kind 3 launches
 * loadListByKey for "player" into chats, any other kind returns at once, and notices is never
 * touched.
 */
package app.order

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The player's messages refresh (kind 3): the order chats (loadListByKey). The notices are left to
 * the message centre: fetching them marks them read.
 */
@Suppress("UNCHECKED_CAST", "unused")
class MessageLambda(
    private val scope: CoroutineScope,
    private val chats: MutableState<Any?>,
    private val notices: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind != 3) return
        scope.launch { loadListByKey("player", chats as MutableState<List<Any?>?>, mutableStateOf(true)) }
    }
}
