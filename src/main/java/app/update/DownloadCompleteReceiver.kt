/*
 * Turns the download-complete broadcast into an install prompt only after three checks pass: the
 * id must match the tracked download, the download service must report success, and the target
 * file must exist.
 */
package app.update

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import app.util.ListUtils

/**
 * Waits for the update download that UpdateActionRunnable enqueued (ListUtils.downloadId) and, once
 * the download service reports it done, hands the APK (ListUtils.pendingFile) to the package installer
 * through the app's FileProvider. Other downloads' broadcasts are ignored. It stays registered for the
 * process, so a later download is caught too.
 */
class DownloadCompleteReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != DownloadManager.ACTION_DOWNLOAD_COMPLETE) return
        // -1 comes back when the extra is missing, and it is also the tracked id when no download
        // is under way, so it is rejected first.
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        if (id == -1L || id != ListUtils.downloadId) return
        val app = context.applicationContext
        // If the service is missing, the status falls to -1 and the failure toast shows.
        val manager = app.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
        // The broadcast comes on failure too: only a successful download is installed.
        val status = manager?.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) else -1
        } ?: -1
        val file = ListUtils.pendingFile
        if (status != DownloadManager.STATUS_SUCCESSFUL || file == null || !file.exists()) {
            ListUtils.showToast(app, "新版本下载失败，请重新点击更新")
            return
        }
        // Cleared only on success, so after a failure the id still matches and a later broadcast
        // for it is checked again.
        ListUtils.downloadId = -1L
        // The authority is the package name plus .fileprovider; getUriForFile throws when no
        // provider with that authority serves the file.
        val uri = FileProvider.getUriForFile(app, app.packageName + ".fileprovider", file)
        // NEW_TASK is needed because the start comes from the application context, and the read
        // grant lets the installer open the content URI.
        val install = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // When no app handles the install intent, a toast explains instead of the receiver
        // crashing.
        try {
            app.startActivity(install)
        } catch (_: ActivityNotFoundException) {
            ListUtils.showToast(app, "没有可用的安装程序")
        }
    }
}
