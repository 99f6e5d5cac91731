/*
 * Acts as an (Int, String) callback: it writes the value into itemMap under the index, replacing
 * any earlier entry, then starts LoadTwoListsState.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.order.LoadTwoListsState
import app.order.MutableMapStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ItemUpdateHandler(
    private val itemMap: MutableMapStore<Int, String>,
    private val scope: CoroutineScope,
    private val stateHolder: MutableState<List<FavItem?>>,
    private val loadingHolder: MutableState<List<MsgItem?>>
) : (Int, String) -> Unit {
    override fun invoke(index: Int, value: String) {
        itemMap[index] = value
        // The map is written before the launch. Each call starts its own coroutine, and earlier
        // ones are not cancelled.
        scope.launch { LoadTwoListsState(stateHolder, loadingHolder) }
    }
}
