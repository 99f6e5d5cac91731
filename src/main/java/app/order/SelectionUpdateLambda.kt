/*
 * Stores a picked item and, unless the viewer is a player, sets the flag that asks for the order
 * form. A player's pick leaves openForm as it was.
 */
package app.order

import androidx.compose.runtime.MutableState

/**
 * A service picked on the order tab: it becomes the selection, and for a customer the service's
 * order form is asked for.
 */
class SelectionUpdateLambda(
    private val isPlayer: Boolean,
    private val openForm: MutableState<Any?>,
    private val selected: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        selected.value = item
        if (!isPlayer) openForm.value = true
    }
}
