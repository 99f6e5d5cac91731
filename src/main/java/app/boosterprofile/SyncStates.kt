/*
 * Clears the recharge fields when no recharge is open, then fetches the latest release off the
 * main thread and copies it into the update states.
 */
package app.boosterprofile

import androidx.compose.runtime.MutableState
import app.api.LatestVersionFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The recharge's and the update's states, as SyncStatesCoroutine hands them in: a recharge no longer
 * open leaves no amount, QR code, expiry or trade number behind; the server's latest version fills
 * the update's states, which allow a download when it is newer than this build (1.0.14, code 15).
 */
suspend fun syncStates(
    isRecharge: MutableState<Boolean>, rechargeAmount: MutableState<String>, rechargeQrUrl: MutableState<String>,
    rechargeExpireAt: MutableState<Long>, rechargeTradeNo: MutableState<String>, canDownloadUpdate: MutableState<Boolean>,
    serverVersionCode: MutableState<Int>, serverVersionName: MutableState<String>, updateUrl: MutableState<String>,
    updateNotes: MutableState<String>,
) {
    // An open recharge keeps all four of its fields as they are.
    if (!isRecharge.value) {
        rechargeAmount.value = ""
        rechargeQrUrl.value = ""
        rechargeExpireAt.value = 0L
        rechargeTradeNo.value = ""
    }
    // A null fetch returns here and leaves the update states as they were; the recharge clearing
    // above has already happened.
    val latest = withContext(Dispatchers.IO) { LatestVersionFetcher().fetch() } ?: return
    serverVersionCode.value = latest.versionCode
    serverVersionName.value = latest.versionName
    updateUrl.value = latest.url
    updateNotes.value = latest.changelog
    // The check is strictly greater: a server code of 16 allows the download, and 15 does not.
    canDownloadUpdate.value = latest.versionCode > 15
}
