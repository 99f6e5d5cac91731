/*
 * GiftScreen calls this when it opens, passing its sent, loading, players and products states, in
 * the order refreshLists takes them.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.boosterprofile.CheckoutScreens

/**
 * Only delegates to refreshLists, passing the four states in this order.
 */
internal suspend fun loadGiftLists(
    sent: MutableState<*>,
    loading: MutableState<*>,
    players: MutableState<*>,
    products: MutableState<*>
) {
    CheckoutScreens.refreshLists(sent, loading, players, products)
}
