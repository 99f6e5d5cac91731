package app.order

import androidx.compose.runtime.MutableState
import forms.submitForm

class SubmitWithLoadingAction(private val loadingState: MutableState<Boolean>, private val text: String, private val onText: (String) -> Unit, private val stateOne: MutableState<Boolean>, private val stateTwo: MutableState<Boolean>, private val stateThree: MutableState<String>) {
    suspend operator fun invoke() {
        loadingState.value = true
        submitForm(text, onText, stateOne, stateTwo, stateThree)
        // Cleared only after submitForm returns normally; an exception leaves it set.
        loadingState.value = false
    }

}
