/*
 * Posts the chosen employment type while the shared loading key reads "emp", and toasts the
 * returned message. On success it runs RefreshStateRoutine over the expansion and type states.
 */
package app.order

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.HttpHelper
import app.ui.loadProfile

class `EmploymentTypeTask`(private val `selected`: String, private val `context`: Context, private val `actionLoading`: MutableState<String>, private val `employmentExpanded`: MutableState<Any?>, private val `employmentType`: MutableState<Any?>) {
    suspend fun execute() {
        `actionLoading`.value = "emp"
        val `res` = HttpHelper.submitMessages("/api/app/player/employment", listOf("employment_type" to `selected`))
        val `ok` = `res`.first
        val `msg` = `res`.second
        `actionLoading`.value = ""
        Toast.makeText(`context`, `msg`, Toast.LENGTH_SHORT).show()
        if (`ok`) {
            // This runs only when the first element of the result pair is true, so a failure
            // leaves both states untouched.
            RefreshStateRoutine(`employmentExpanded`, `employmentType`).run()
        }
    }
}
