/*
 * Passes its label, text callback and three form states unchanged to submitForm, so every call
 * submits the same inputs.
 */
package app.order

import androidx.compose.runtime.MutableState
import forms.submitForm

class SubmitFormAction(private val label: String, private val text: (String) -> Unit, private val loadingState: MutableState<Boolean>, private val resultState: MutableState<Boolean>, private val messageState: MutableState<String>) {
    suspend operator fun invoke() {
        submitForm(label, text, loadingState, resultState, messageState)
    }

}
