/*
 * Keeps the updater's state in plain mutable fields of a single object. Every caller in the
 * process shares them, and they reset only when the process ends. The helpers take whatever
 * context they are given and start system screens from it.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import java.io.File

/**
 * The updater's process-wide state (the silent check's once-flag, the download under way, the file it
 * writes and the receiver waiting for it) and the small helpers the actions call under this name.
 */
object ListUtils {
    /** Set once the silent update check has started in this process. */
    var started = false

    /** The DownloadManager id of the update download under way, -1 when none. */
    var downloadId = -1L

    /** Where that download writes the APK; DownloadCompleteReceiver installs it. */
    var pendingFile: File? = null

    /** The DownloadCompleteReceiver registered for this process, null until the first download. */
    var receiver: BroadcastReceiver? = null

    /**
     * The text and context go straight to Toast.makeText with the short duration.
     */
    fun showToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /** Opens the system page where the user lets this app install packages (the security settings where it is missing). */
    fun openUnknownSourcesSettings(context: Context) {
        // The package: URI points the settings page at this app alone.
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.packageName))
        try {
            // Flagged NEW_TASK so a context that is not an activity can start it.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (_: ActivityNotFoundException) {
            // Used when no activity handles the per-app page.
            context.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
