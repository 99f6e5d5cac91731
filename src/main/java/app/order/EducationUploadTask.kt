/*
 * Uploads four education fields and a screenshot to the player education endpoint on the IO
 * dispatcher. loadingState reads "edu" only while the upload runs, the returned message is always
 * shown as a long toast, and only success calls loadProfile on nextStep with nextArg.
 */
package app.order

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.HttpHelper
import app.ui.loadProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EducationUploadTask(
    screenshot: ByteArray,
    context: Context,
    loadingState: MutableState<String>,
    educationLevelState: MutableState<String>,
    schoolNameState: MutableState<String>,
    majorState: MutableState<String>,
    enrollmentYearState: MutableState<String>,
    nextStep: MutableState<Any?>,
    nextArg: MutableState<Any?>
) {
    loadingState.value = "edu"
    val (ok, message) = withContext(Dispatchers.IO) {
        HttpHelper.uploadEvidence(
            "/api/app/player/education",
            listOf(
                "education_level" to educationLevelState.value,
                "school_name" to schoolNameState.value,
                "major" to majorState.value,
                "enrollment_year" to enrollmentYearState.value
            ),
            "screenshot",
            "edu.jpg",
            screenshot
        )
    }
    loadingState.value = ""
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    // A failed upload only shows the toast, and the field states keep their values.
    if (ok) nextStep.loadProfile(nextArg)
}
