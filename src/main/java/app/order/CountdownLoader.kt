/*
 * Loads claimable orders, then the player's own orders, into two states, and does nothing unless
 * the flag is set and the profile is a player account.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.ApiClient
import app.api.UserProfile

internal suspend fun CountdownLoader(
    availableFlag: Boolean,
    selectedGame: UserProfile,
    orders: MutableState<List<OrderItem>>,
    records: MutableState<List<Any?>>
) {
    if (!availableFlag || !selectedGame.isPlayerAccount) return
    orders.value = ApiClient.fetchClaimableOrders()
    records.value = ApiClient.fetchPlayerOrders()
}
