/*
 * Immutable data holder for one player's profile, rating and completion figures.
 */
package app.api

data class HotPlayer(
    val id: Int,
    val name: String,
    val level: Int,
    val games: String,
    val intro: String,
    val rating: Double,
    val ratingCount: Int,
    val completed: Int,
    val acceptsPeiwan: Boolean,
)
