/*
 * Builds the function objects that the review and order screens pass as callbacks. Each class
 * captures its states when constructed and acts only when invoked. Snackbars go through
 * OrderScreens.showSnackbar on the caller's scope.
 */
package app.order

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import app.api.ChatMessage
import app.api.Order
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The clicks and the placeholder ReviewPanel's three layouts build.

/** A star of the review card: the rating becomes that star's number. */
class RatingClick(private val star: Int, private val rating: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        // For example, a RatingClick built with star 3 sets rating to 3, whatever it held before.
        rating.value = star
    }
}

/** The account rows' message (kind 1): the text it is handed, as a snackbar. */
class ScopeAction(private val scope: CoroutineScope, private val kind: Int, private val host: SnackbarHostState) : (Any?) -> Unit {
    /**
     * Any value is shown through its toString, so a null text shows as null.
     */
    override fun invoke(text: Any?) = OrderScreens.showSnackbar(scope, host, text.toString())
}

/** The order chat's send: the message goes out and the list is loaded again (sendAndRefreshCoroutine). */
class SubmitHandler(
    private val host: SnackbarHostState,
    private val messages: MutableList<Any?>,
    private val scope: CoroutineScope,
    private val order: Order,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: Any?) {
        // The String cast runs inside the launched coroutine. A non-String text therefore throws
        // there, not at the caller.
        scope.launch { sendAndRefreshCoroutine(order, text as String, messages as MutableList<ChatMessage>, scope, host) }
    }
}

object ReviewComposables {
    private val hint: @Composable () -> Unit = { Text("说说这单的体验（选填）") }

    /** The review comment's placeholder, as the text field's slot takes it. */
    @Suppress("UNCHECKED_CAST")
    val placeholder = hint as (Any?, Any?) -> Any?
}

fun showSnackbarMessage(scope: CoroutineScope, host: SnackbarHostState, text: String) = OrderScreens.showSnackbar(scope, host, text)
