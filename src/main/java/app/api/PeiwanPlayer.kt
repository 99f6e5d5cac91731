/*
 * Immutable player record with level, games, intro, rating statistics and a deposit flag.
 */
package app.api

data class PeiwanPlayer(
    val id: Int,
    val name: String,
    val level: Int,
    val games: String,
    val intro: String,
    val rating: Double,
    val ratingCount: Int,
    val completed: Int,
    val priorityDeposit: Boolean,
)
