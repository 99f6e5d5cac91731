/*
 * Immutable record of one balance change and the balance after it.
 */
package app.api

data class IncomeItem(val type: String, val amount: Double, val balanceAfter: Double, val reason: String)
