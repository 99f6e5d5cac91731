package app.order

import androidx.compose.runtime.MutableState
import app.api.PriceItem

/** A field written from a value the screen hands on; kind 6 is a service picked on the home page. */
class FieldUpdateLambda(
    private val selection: MutableState<Any?>,
    private val selectedTab: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Kind 6 opens the order tab on the service's game.
        if (kind == 6) {
            selection.value = (value as PriceItem).game
            selectedTab.value = 1
        }
    }
}
