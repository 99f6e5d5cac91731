/*
 * Immutable value holding one game, task and price, compared by content.
 */
package app.order

data class Hit(val game: String, val task: String, val price: Double)
