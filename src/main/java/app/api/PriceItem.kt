/*
 * One price-list entry: price, game, task, category and note.
 */
package app.api

data class PriceItem(
    val price: Double,
    val game: String,
    val task: String,
    val category: String,
    val note: String
)
