/*
 * Holds one account's data: balance, spending, level and discount, order counts, points, and a
 * separate player name and balance.
 */
package app.api

data class Session(
    val id: Int,
    val name: String,
    val phone: String,
    val balance: Double,
    val totalSpent: Double,
    val level: String,
    val discount: Double,
    val doingCount: Int,
    val isPlayer: Boolean,
    val playerName: String,
    val playerBalance: Double,
    val email: String,
    val inviteCode: String,
    val registeredAt: String,
    val points: Int,
    val doneCount: Int,
    val pendingCount: Int
)
