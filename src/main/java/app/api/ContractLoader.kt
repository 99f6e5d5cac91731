/*
 * Fetches the player's contract with an authenticated GET on the IO dispatcher and maps the JSON
 * into a ContractState. It returns null when there is no response, ok is false, or any exception
 * is thrown.
 */
package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

suspend fun loadContract(): ContractState? = withContext(Dispatchers.IO) {
    try {
        val response = HttpHelper.httpGet("https://api.service.example/api/app/player/contract", auth = true) ?: return@withContext null
        val obj = JSONObject(response)
        if (!obj.optBoolean("ok")) return@withContext null
        // A missing terms array gives an empty terms list, not null.
        val termsArr = obj.optJSONArray("terms") ?: JSONArray()
        ContractState(
            obj.optBoolean("verified"),
            obj.optBoolean("signed"),
            obj.optString("signed_at"),
            obj.optString("signer"),
            ArrayList((0 until termsArr.length()).map { termsArr.optString(it) })
        )
    } catch (_: Exception) { null }
}
