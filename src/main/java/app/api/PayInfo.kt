/*
 * Immutable payment snapshot for one order: amounts, remaining seconds and expiry.
 */
package app.api

data class PayInfo(
    val orderId: Int,
    val orderNo: String,
    val game: String,
    val task: String,
    val price: Double,
    val balance: Double,
    val balanceUsed: Double,
    val needPay: Double,
    val onlineEnabled: Boolean,
    val secondsLeft: Int,
    val expired: Boolean,
)
