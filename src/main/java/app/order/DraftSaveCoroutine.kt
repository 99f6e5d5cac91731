package app.order

import androidx.compose.runtime.MutableState
import app.api.CertifyInfo
import app.ui.loadCertifiedAccount

/**
 * Forwards all three holders, unchanged and in order, to loadCertifiedAccount.
 */
suspend fun saveDraft(a: MutableState<Any?>, b: MutableState<CertifyInfo?>, c: MutableState<Any?>) {
    loadCertifiedAccount(a, b, c)
}
