/*
 * Passes both states unchanged to requestPair and adds nothing of its own.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.ui.requestPair

suspend fun PairedRequestTask(couponAccounts: MutableState<Any?>, certifiedAccounts: MutableState<Any?>) {
    requestPair(couponAccounts, certifiedAccounts)
}
