/*
 * Hands an order string to HttpHelper.requestPayInfo, together with the activity behind the given
 * context, and reduces the reply to a Result.
 */
package app.order

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import app.api.HttpHelper

/** Pays an order string with Alipay from the screen's activity (a plan, a gift, the certification fee). */
object VerifyHelper {
    suspend fun verify(context: Context, orderString: String): Result {
        // The screen's context may wrap its activity; PayTask is handed the activity under it.
        var c = context
        while (c !is Activity && c is ContextWrapper) c = c.baseContext
        val status = HttpHelper.requestPayInfo(c as Activity, orderString)?.get("resultStatus") ?: ""
        // Only a resultStatus of exactly 9000 succeeds. A missing reply or key gives an empty
        // status, which then appears inside the failure text.
        return if (status == "9000") Result(true, "支付成功") else Result(false, "支付未完成（$status）")
    }
}
