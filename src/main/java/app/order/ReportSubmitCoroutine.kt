/*
 * Posts a report with five form fields, shows the server's message or a fallback, and clears the
 * per-target fields after a successful submission.
 */
package app.order

import androidx.compose.runtime.MutableState
import app.api.HttpHelper

suspend fun submitReport(
    typeHolder: MutableState<String>,
    idHolder: MutableState<String>,
    nameHolder: MutableState<String>,
    reasonHolder: MutableState<String>,
    descriptionHolder: MutableState<String>,
    loadingHolder: MutableState<Boolean>,
    resultHolder: MutableState<String>
) {
    loadingHolder.value = true
    val (ok, msg) = HttpHelper.cookieManager.let {
        // id, name and description are trimmed; type and reason are sent exactly as chosen.
        HttpHelper.submitMessages(
            "/api/app/report",
            listOf(
                "reported_type" to typeHolder.value,
                "reported_id" to idHolder.value.trim(),
                "reported_name" to nameHolder.value.trim(),
                "reason" to reasonHolder.value,
                "description" to descriptionHolder.value.trim()
            )
        )
    }
    loadingHolder.value = false
    // A blank message falls back by outcome: ok with "" gives "举报已提交", a failure with "" gives
    // "提交失败".
    resultHolder.value = msg.ifBlank {
        if (ok) "举报已提交" else "提交失败"
    }
    // Type and reason are kept, so the next report starts with the same choices.
    if (ok) {
        idHolder.value = ""
        nameHolder.value = ""
        descriptionHolder.value = ""
    }
}
