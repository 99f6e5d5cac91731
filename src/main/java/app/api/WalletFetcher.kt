/*
 * Loads the player wallet with an authenticated GET and builds a PlayerWallet from the nested
 * "wallet" object. Fields are passed by position, so they must stay in the order of the
 * PlayerWallet constructor.
 */
package app.api

import org.json.JSONObject

/**
 * 钱包：GET /api/app/player/wallet。
 * 请求失败或 ok 为 false 时返回 null。
 */
class WalletFetcher {
    suspend fun fetch(): PlayerWallet? {
        return try {
            val body = HttpHelper.httpGet("https://server.example/api/app/player/wallet", auth = true) ?: return null
            val j = JSONObject(body)
            if (!j.optBoolean("ok")) return null
            // Unlike the optional fields, a missing "wallet" object throws, and the catch returns
            // null.
            val w = j.getJSONObject("wallet")
            // An absent "transactions" array becomes an empty list instead of failing.
            val txs = w.optJSONArray("transactions")?.let { a ->
                (0 until a.length()).map { i ->
                    val o = a.getJSONObject(i)
                    // Each transaction becomes (type, amount, time + "|" + note); an empty note
                    // leaves a trailing "|", and a missing amount gives 0.0.
                    Triple(o.optString("type"), o.optDouble("amount", 0.0),
                        o.optString("time") + "|" + o.optString("note"))
                }
            } ?: emptyList()
            // Missing numeric fields fall back to 0.0 or 0, frozen falls back to false, and
            // missing strings to "".
            PlayerWallet(
                w.optDouble("balance", 0.0),
                w.optDouble("available", 0.0),
                w.optDouble("held_income", 0.0),
                w.optInt("hold_days", 0),
                w.optDouble("deposit", 0.0),
                w.optDouble("total_withdrawn", 0.0),
                w.optBoolean("frozen", false),
                w.optString("alipay_account"),
                w.optString("alipay_name"),
                w.optString("withdraw_error"),
                w.optDouble("pending_withdraw", 0.0),
                txs
            )
        } catch (e: Exception) { null }
    }
}
