package app.order

import android.app.Activity
import android.content.Context
import app.api.HttpHelper

/** Pays an order string with Alipay from the screen's activity (a plan, a gift, the certification fee). */
object VerifyHelper {
    suspend fun verify(context: Context, orderString: String): Result {
        val status = HttpHelper.requestPayInfo(context as Activity, orderString)?.get("resultStatus") ?: ""
        return if (status == "9000") Result(true, "支付成功") else Result(false, "支付未完成（$status）")
    }
}
