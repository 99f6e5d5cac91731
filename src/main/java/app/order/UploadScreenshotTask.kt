/*
 * Uploads a game-level screenshot as level.jpg together with the game name, server name and level
 * form fields. progressState is set to "game" during the request and reset afterwards. The
 * server's message is toasted on either outcome; on success the form fields and selection are
 * cleared and the profile is reloaded through loadProfile.
 */
package app.order

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.ApiClient
import app.ui.loadProfile

class UploadScreenshotTask(val screenshotBytes: ByteArray, val context: Context, val progressState: MutableState<String>, val gameNameState: MutableState<String>, val serverNameState: MutableState<String>, val levelState: MutableState<String>, val selectedState: MutableState<Any?>, val reloadState: MutableState<Int>, val reloadFlag: MutableState<Boolean>) {

    suspend fun run() {
        // Marks the game-level upload as in progress until the request returns
        progressState.value = "game"
        // The pair keys are the field names sent with the upload, read from the current state
        // values.
        val fields = listOf(
            Pair("game_name", gameNameState.value),
            Pair("server_name", serverNameState.value),
            Pair("game_level", levelState.value),
        )
        val (ok, msg) = ApiClient.uploadEvidence("/api/app/player/game-level", fields, "screenshot", "level.jpg", screenshotBytes)
        // Progress is cleared before the toast whatever the outcome, so a failed upload can be
        // retried at once.
        progressState.value = ""
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
        // The inputs are kept on failure, so the user can resubmit without retyping them.
        if (ok) {
            gameNameState.value = ""
            serverNameState.value = ""
            levelState.value = ""
            selectedState.value = null
            loadProfile(reloadState, reloadFlag)
        }
    }
}
