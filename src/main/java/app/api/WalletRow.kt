/*
 * One wallet record: amount, status, method and time.
 */
package app.api

data class WalletRow(
    val amount: Double,
    val status: String,
    val method: String,
    val time: String
)
