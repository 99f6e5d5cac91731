package app.order

import androidx.compose.runtime.MutableState
import app.custom.DisputeScreens

/**
 * Forwards all three holders, unchanged and in order, to DisputeScreens.loadTitleAndList.
 */
suspend fun saveForm(a: MutableState<String>, b: MutableState<*>, c: MutableState<*>) {
    DisputeScreens.loadTitleAndList(a, b, c)
}
