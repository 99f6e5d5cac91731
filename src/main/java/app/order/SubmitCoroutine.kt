package app.order

import androidx.compose.runtime.MutableState
import app.boosterprofile.AmountUtils

// 调用 AmountUtils.submit，传入四个 State。

suspend fun submitCoroutine(
    stateA3: MutableState<Boolean>,
    stateA4: MutableState<HashMap<String, String>>,
    mapA0: MutableState<Map<String, List<HashMap<String, String>>>>,
    stateA5: MutableState<String>,
) {
    // Only forwards the call; every state change happens inside AmountUtils.submit.
    AmountUtils.submit(stateA3, stateA4, mapA0, stateA5)
}
