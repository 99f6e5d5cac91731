/*
 * Loads the player's income entries and current balance, and returns null when the call fails or
 * the reply is not marked ok.
 */
package app.api

import org.json.JSONArray
import org.json.JSONObject

suspend fun fetchIncome(): IncomeState? = try {
    val responseText = HttpHelper.httpGet("https://shop.example/api/app/player/income", true) ?: return null
    val json = JSONObject(responseText)
    if (!json.optBoolean("ok")) return null
    // Missing items give an empty list, and a missing balance reads as 0.0. Each amount field also
    // defaults to 0.0.
    val arr = json.optJSONArray("items") ?: JSONArray()
    val balance = json.optDouble("balance", 0.0)
    val list = (0 until arr.length()).map { i ->
        val o = arr.getJSONObject(i)
        IncomeItem(
            type           = o.optString("type"),
            amount         = o.optDouble("amount", 0.0),
            balanceAfter   = o.optDouble("balance_after", 0.0),
            reason         = o.optString("reason")
        )
    }
    IncomeState(balance, ArrayList(list))
} catch (e: Exception) {
    null
}
