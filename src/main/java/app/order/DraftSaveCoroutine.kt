/*
 * Passes the three state holders unchanged to loadCertifiedAccount and adds no logic of its own.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.CertifyInfo
import app.ui.loadCertifiedAccount

suspend fun loadVerification(verifyState: MutableState<Any?>, certInfo: MutableState<CertifyInfo?>, refreshNonce: MutableState<Any?>) {
    loadCertifiedAccount(verifyState, certInfo, refreshNonce)
}
