/*
 * Wraps syncStates in a suspend block so it can be launched as a coroutine, passing the recharge
 * and app-update states through for it to fill.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.boosterprofile.syncStates
import kotlinx.coroutines.CoroutineScope

/**
 * Arguments are passed by position, and several share a type (five are String states), so a
 * swapped pair would still compile and fill the wrong state.
 */
fun SyncStatesCoroutine(
    isRecharge: MutableState<Boolean>,
    rechargeAmount: MutableState<String>,
    rechargeQrUrl: MutableState<String>,
    rechargeExpireAt: MutableState<Long>,
    rechargeTradeNo: MutableState<String>,
    canDownloadUpdate: MutableState<Boolean>,
    serverVersionCode: MutableState<Int>,
    serverVersionName: MutableState<String>,
    updateUrl: MutableState<String>,
    updateNotes: MutableState<String>,
): suspend CoroutineScope.() -> Unit = {
    syncStates(
        isRecharge,
        rechargeAmount,
        rechargeQrUrl,
        rechargeExpireAt,
        rechargeTradeNo,
        canDownloadUpdate,
        serverVersionCode,
        serverVersionName,
        updateUrl,
        updateNotes,
    )
}
