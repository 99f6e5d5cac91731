package app.api

// ---------- 我赠送的 ----------
data class GiftSentItem(val id: Int, val player: String, val gift: String, val amount: Double, val status: String, val time: String)
