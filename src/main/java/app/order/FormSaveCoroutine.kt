/*
 * Forwards the three holders unchanged to DisputeScreens.loadTitleAndList and adds nothing else.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.custom.DisputeScreens

suspend fun loadSubscriptions(email: MutableState<String>, games: MutableState<*>, subscribed: MutableState<*>) {
    DisputeScreens.loadTitleAndList(email, games, subscribed)
}
