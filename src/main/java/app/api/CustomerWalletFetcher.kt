/*
 * Loads the customer's wallet with one authenticated GET and builds a WalletInfo from the balance,
 * the total spent and the recharge and payment arrays, which parseRecords turns into rows. fetch
 * gives null for a failed request, for a reply whose ok is false or missing, and for any exception
 * on the way.
 */
package app.api

import org.json.JSONObject

object CustomerWalletFetcher {
    suspend fun fetch(): WalletInfo? {
        return try {
            val raw = HttpHelper.httpGet("https://service.example/api/app/wallet", auth = true) ?: return null
            val data = JSONObject(raw)
            if (!data.optBoolean("ok")) return null
            // Missing numbers default to 0.0.
            WalletInfo(
                data.optDouble("balance", 0.0),
                data.optDouble("total_spent", 0.0),
                parseRecords(data, "recharges"),
                parseRecords(data, "payments")
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Throws rather than returning null when called outside fetch.
     */
    fun parseRecords(data: JSONObject, key: String): List<WalletRow> {
        // A missing or non-array key gives an empty list.
        val arr = data.optJSONArray(key) ?: return emptyList()
        // A non-object entry throws. Inside fetch that makes the whole result null.
        return (0 until arr.length()).map { i ->
            val r = arr.getJSONObject(i)
            // Missing fields in a row take defaults: {"amount":5} gives amount 5.0 and empty
            // status, method and time.
            WalletRow(
                amount = r.optDouble("amount", 0.0),
                status = r.optString("status", ""),
                method = r.optString("method", ""),
                time = r.optString("time", "")
            )
        }
    }
}
