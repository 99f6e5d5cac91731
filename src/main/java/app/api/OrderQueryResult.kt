/*
 * Holds one order's fields as returned by an order query.
 */
package app.api

data class OrderQueryResult(
    val id:     Int,
    val no:     String,
    val game:   String,
    val task:   String,
    val status: String,
    val price:  Double,
    val time:   String,
)
