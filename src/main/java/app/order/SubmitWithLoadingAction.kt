/*
 * Raises an outer loading flag, runs submitForm with the text, its callback and the sending, sent
 * and message states, then lowers the flag once it returns.
 */
package app.order

import androidx.compose.runtime.MutableState
import forms.submitForm

class SubmitWithLoadingAction(private val loadingState: MutableState<Boolean>, private val text: String, private val onText: (String) -> Unit, private val sending: MutableState<Boolean>, private val sent: MutableState<Boolean>, private val message: MutableState<String>) {
    suspend operator fun invoke() {
        loadingState.value = true
        submitForm(text, onText, sending, sent, message)
        loadingState.value = false
    }

}
