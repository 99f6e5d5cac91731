/*
 * Buys the plan whose id was given at construction by posting it with the session CSRF token, and
 * reports the outcome as a Triple.
 */
package app.api

import org.json.JSONObject

/** 会员接口：购买会员套餐。 */
class MemberPlanBuyer(private val planId: Int) {
    suspend fun buy(): Triple<Boolean, String, String> = try {
        // Without a session token nothing is posted.
        val csrf = HttpHelper.ensureSession() ?: return Triple(false, "", "网络异常")
        val (code, body) = HttpHelper.postForm(
            "https://server.example/api/app/member/buy",
            "csrf_token=${HttpHelper.urlEncode(csrf)}&plan_id=$planId"
        )
        val j = if (code in 200..299 && body != null) JSONObject(body) else null
        // On success the second and third slots carry order_string and order_no; on failure the
        // second is empty and the third holds the error text.
        if (j == null) Triple(false, "", "下单失败")
        else if (!j.optBoolean("ok")) Triple(false, "", j.optString("error", "下单失败"))
        else Triple(true, j.optString("order_string"), j.optString("order_no"))
    } catch (e: Exception) { Triple(false, "", "网络不通") }
}
