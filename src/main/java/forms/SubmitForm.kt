/*
 * Runs the send on the IO dispatcher and publishes its result pair into Compose state afterwards.
 */
package forms

import androidx.compose.runtime.MutableState
import app.api.ServiceMessageSender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends one typed text as a message to customer service (ServiceMessageSender, the one text the app
 * posts on its own), with loading on while it goes; then whether it went and the answer's message.
 * The field is cleared through onText only when it went, so a failed text stays for a retry.
 */
suspend fun submitForm(text: String, onText: (String) -> Unit, loading: MutableState<Boolean>, sent: MutableState<Boolean>, message: MutableState<String>) {
    loading.value = true
    // The text is trimmed before sending, so surrounding spaces never go out, though the field
    // keeps them until cleared.
    val (ok, msg) = withContext(Dispatchers.IO) { ServiceMessageSender(text.trim()).send() }
    loading.value = false
    // sent and message are written together after loading drops, so the caller sees both at once.
    sent.value = ok
    message.value = msg
    if (ok) onText("")
}
