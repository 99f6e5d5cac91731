package app.order

import androidx.compose.runtime.MutableState
import app.boosterprofile.CheckoutScreens

/**
 * Only delegates to refreshLists, passing the four states in this order.
 */
internal suspend fun PasswordStateReset(
    currentPwd: MutableState<*>,
    newPwd: MutableState<*>,
    profile: MutableState<*>,
    editState: MutableState<*>
) {
    CheckoutScreens.refreshLists(currentPwd, newPwd, profile, editState)
}
