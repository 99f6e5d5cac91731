/*
 * Requests an email code for the address in inputState and clears the loading flag. On success it
 * starts a 60-second countdown and stores the message; on failure it stores the message in
 * errorState.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.ApiClient

class LoadInputTask(val inputState: MutableState<String>, val loadingState: MutableState<Boolean>, val countdownState: MutableState<Int>, val resultState: MutableState<String>, val errorState: MutableState<String>) {

    suspend fun run() {
        val target = inputState.value
        val (ok, msg) = ApiClient.sendEmailCode(target)

        loadingState.value = false
        if (ok) {
            countdownState.value = 60
            resultState.value = msg
        } else {
            errorState.value = msg
        }
    }
}
