package app.order

import androidx.compose.runtime.MutableState
import app.custom.DisputeScreens

suspend fun loadPublicDispute(id: Int, detail: MutableState<Any?>, loading: MutableState<Any?>) {
    DisputeScreens.loadSubscriptionState(id, detail, loading)
}
