/*
 * Bundles nine unrelated click actions in one function object, choosing between them by kind. The
 * three untyped constructor slots are cast to different types in each branch, so a caller must
 * pass values that match the branch it selects, or the call fails at a cast or at first use.
 * Branches either set Compose states directly, call a supplied callback, launch a coroutine in a
 * passed scope, or start an APK download. The download's id, file and completion receiver are kept
 * in ListUtils' shared fields.
 */
package app.order

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.core.content.ContextCompat
import app.api.AppLatest
import app.api.CouponItem
import app.api.Order
import app.api.PeiwanGame
import app.api.PlayerWallet
import app.update.DownloadCompleteReceiver
import app.util.ListUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.regex.Pattern

// Click handler; kind selects which of the bundled actions runs.
class UpdateActionRunnable(
    private val scope: Any?,
    private val target: Any?,
    private val payload: Any?,
    private val kind: Int
) : () -> Unit {

    /**
     * Runs exactly one branch per call; any kind outside 0 to 8 falls through to the else branch.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                // The flag is raised before the coroutine launches, so it is already true while
                // DelayCoroutine runs the payload action with the same state.
                val target = target as MutableState<Boolean>
                target.value = true
                (scope as CoroutineScope).launch {
                    DelayCoroutine(payload as () -> Unit, target)
                }
            }

            1 -> {
                // Here scope holds the Order, not a coroutine scope. Target is cleared and payload
                // receives the order id.
                val orderId = (scope as Order).id
                (target as MutableState<Any?>).value = null
                (payload as MutableState<Any?>).value = orderId
            }

            2 -> {
                // Download the new APK through the system DownloadManager.
                val latest = (payload as AppLatest)
                // Scope must be a Context and payload an AppLatest. Only the application context
                // is used below, so the receiver is registered on it rather than on the calling
                // context.
                val context = scope as Context
                val url = latest.url
                val versionName = latest.versionName
                val applicationContext = context.applicationContext
                // The labelled block lets early returns leave only this branch. Every exit except
                // a successful enqueue shows a toast, and target is cleared only after enqueueing
                // succeeds.
                run download@{
                    // A blank url stops here with a toast; nothing is enqueued.
                    if (url.isBlank()) {
                        ListUtils.showToast(applicationContext, "下载地址无效")
                    } else {
                        val sdkInt = Build.VERSION.SDK_INT
                        // From API 26 installing an APK needs the per-app install-unknown-apps
                        // permission. Without it the user is sent to that settings screen and must
                        // tap update again, since nothing resumes the download.
                        if (sdkInt >= Build.VERSION_CODES.O && !applicationContext.getPackageManager().canRequestPackageInstalls()) {
                            ListUtils.showToast(applicationContext, "请先允许「安装未知应用」，然后重新点击更新")
                            ListUtils.openUnknownSourcesSettings(applicationContext)
                        } else {
                            // getSystemService may return null or another type, so only a real
                            // DownloadManager is used.
                            val systemService = applicationContext.getSystemService(Context.DOWNLOAD_SERVICE)
                            var manager: DownloadManager? = null
                            if (systemService is DownloadManager) {
                                manager = systemService
                            }
                            if (manager == null) {
                                ListUtils.showToast(applicationContext, "系统下载服务不可用")
                            } else {
                                try {
                                    // App-specific external storage needs no storage permission;
                                    // getExternalFilesDir returns null when that storage is
                                    // unavailable.
                                    val externalFilesDir = applicationContext.getExternalFilesDir(
                                        Environment.DIRECTORY_DOWNLOADS
                                    )
                                    if (externalFilesDir == null) {
                                        ListUtils.showToast(applicationContext, "下载目录不可用")
                                        return@download
                                    }
                                    if (!externalFilesDir.exists()) {
                                        externalFilesDir.mkdirs()
                                    }
                                    val trimmed = versionName.trim()
                                    // Keep only characters that are safe in a file name.
                                    val pattern = Pattern.compile("[^0-9A-Za-z._-]")
                                    // Each disallowed character becomes an underscore; for example
                                    // " 1.2.0 beta" trims to "1.2.0 beta" and becomes
                                    // "1.2.0_beta", giving acme-native-v1.2.0_beta-release.apk.
                                    var version = pattern.matcher(trimmed).replaceAll("_")
                                    // Only an empty trimmed name can be blank here, because every
                                    // other character either survives or becomes an underscore.
                                    if (version.isBlank()) {
                                        version = "latest"
                                    }
                                    val fileName = "acme-native-v" + version + "-release.apk"
                                    val file = File(externalFilesDir, fileName)
                                    // Removes a leftover APK of the same name, so that
                                    // pendingFile, set to this path below, refers to the new
                                    // download.
                                    if (file.exists()) {
                                        file.delete()
                                    }
                                    val request = DownloadManager.Request(Uri.parse(url))
                                    request.setTitle("Acme " + version)
                                    request.setDescription("正在下载新版本安装包…")
                                    request.setMimeType("application/vnd.android.package-archive")
                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                                    request.setAllowedOverMetered(true)
                                    request.setAllowedOverRoaming(false)
                                    request.setDestinationInExternalFilesDir(
                                        applicationContext,
                                        Environment.DIRECTORY_DOWNLOADS,
                                        fileName
                                    )
                                    // The id and file go into ListUtils' shared fields; a second
                                    // tap overwrites them with the newer download.
                                    ListUtils.downloadId = manager.enqueue(request)
                                    ListUtils.pendingFile = file
                                    // Registration happens only while ListUtils.receiver is null,
                                    // so repeated taps reuse one receiver instead of adding
                                    // duplicates.
                                    if (ListUtils.receiver == null) {
                                        val receiver = DownloadCompleteReceiver()
                                        ListUtils.receiver = receiver
                                        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                                        // From API 33 the exported flag can be passed at
                                        // registration; older releases take the plain
                                        // registerReceiver call.
                                        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                                            // The download service is another app, so the receiver is exported.
                                            ContextCompat.registerReceiver(applicationContext, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
                                        } else {
                                            applicationContext.registerReceiver(receiver, filter)
                                        }
                                    }
                                    ListUtils.showToast(applicationContext, "开始下载新版本 " + version + "…")
                                } catch (e: Exception) {
                                    // Failures in file access, url parsing or enqueueing are shown
                                    // with their message, or with a fixed fallback text when it is
                                    // null, and leave target unchanged.
                                    val message = e.message
                                    ListUtils.showToast(
                                        applicationContext,
                                        "启动下载失败：" + (message ?: "未知错误")
                                    )
                                    return@download
                                }
                                (target as MutableState<Any?>).value = null
                            }
                        }
                    }
                }
            }

            3 -> {
                (scope as CoroutineScope).launch {
                    // The two states are passed through to LoadListsCoroutine, which runs in the
                    // given scope after the click returns.
                    LoadListsCoroutine(
                        target as MutableState<List<Order>>,
                        payload as MutableState<List<Order>>
                    )
                }
            }

            4 -> {
                (scope as HapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
                val id = (payload as Order).id
                ((target as Function1<Int?, Unit?>)).invoke(id)
            }

            5 -> {
                // Stores the coupon taken from scope into target and sets payload to false in the
                // same click.
                val coupon = scope as CouponItem
                (target as MutableState<Any?>).value = coupon
                (payload as MutableState<Any?>).value = false
            }

            6 -> {
                // The callback gets the game from target, payload as a String, and null as its
                // third argument.
                val game = (target as PeiwanGame).game
                (scope as Function3<String?, String?, Any?, Unit?>).invoke(game, payload as String, null)
            }

            7 -> {
                // A non-blank withdrawError blocks the action and is shown as a long toast; only
                // an empty or whitespace-only message lets target be set to true.
                val withdrawError = (scope as PlayerWallet).withdrawError
                if (!withdrawError.isBlank()) {
                    Toast.makeText(payload as Context, withdrawError, Toast.LENGTH_LONG).show()
                } else {
                    (target as MutableState<Any?>).value = true
                }
            }

            8 -> {
                // The callback receives the order id with a fixed status string, and target is
                // cleared only after it returns.
                val id = (payload as Order).id
                (scope as Function2<Int?, String?, Unit?>)
                    .invoke(id, "待验收")
                (target as MutableState<Any?>).value = null
            }

            else -> {
                (scope as CoroutineScope).launch {
                    // The else branch casts target and payload to a flag state and a WalletInfo
                    // state for FetchDetailCoroutine.
                    FetchDetailCoroutine(
                        target as MutableState<Boolean>,
                        payload as MutableState<app.api.WalletInfo?>
                    )
                }
            }
        }
    }
}
