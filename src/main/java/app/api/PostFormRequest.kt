/*
 * Sends any path a form body led by the session's csrf_token and reduces the JSON reply to a
 * success flag and a message.
 */
package app.api

import org.json.JSONObject

// 登录后提交表单（附 csrf_token），返回 {ok, message|error}。
object PostFormRequest {
    suspend fun send(path: String, params: List<Pair<String, String>>): Pair<Boolean, String> {
        return try {
            val token = ApiClient.ensureSession() ?: return false to "网络异常"
            // Every key and value is URL-encoded; for example, [("a","1")] with token t gives
            // csrf_token=t&a=1.
            val body = (listOf("csrf_token" to token) + params)
                .joinToString("&") { ApiClient.urlEncode(it.first) + "=" + ApiClient.urlEncode(it.second) }
            val r = ApiClient.postForm("${ApiClient.BASE}$path", body)
            // Only a null body fails here; the HTTP status code is not read.
            val js = r.second ?: return false to "网络异常"
            val o = JSONObject(js); val ok = o.optBoolean("ok", false)
            // The key read depends on ok: message on success and error on failure, each with its
            // own default text.
            ok to o.optString(if (ok) "message" else "error", if (ok) "成功" else "失败")
        } catch (e: Exception) { false to "网络不通" }
    }
}
