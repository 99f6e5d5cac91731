/*
 * Holds one level entry as immutable values, compared and copied by value as a data class.
 */
package app.api

data class LevelItem(val id: Int, val game: String, val server: String, val level: String, val status: String, val note: String)
