package app.order

import androidx.compose.runtime.MutableState
import app.custom.DisputeScreens

suspend fun delegateCall(id: Int, firstState: MutableState<Any?>, secondState: MutableState<Any?>) {
    DisputeScreens.loadSubscriptionState(id, firstState, secondState)
}
