/*
 * One withdrawal record: gross amount, net, tax, status, method and time.
 */
package app.api

data class WithdrawItem(
    val amount: Double,
    val net: Double,
    val tax: Double,
    val status: String,
    val method: String,
    val time: String
)
