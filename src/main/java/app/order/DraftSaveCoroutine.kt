package app.order

import androidx.compose.runtime.MutableState
import app.ui.loadCertifiedAccount

/**
 * Forwards all three holders, unchanged and in order, to loadCertifiedAccount.
 */
suspend fun saveDraft(a: MutableState<String>, b: MutableState<String>, c: MutableState<String>) {
    loadCertifiedAccount(a, b, c)
}
