/*
 * Holds profile data; role, pendingCount and isMember have defaults, so callers that omit them
 * must pass the later fields by name.
 */
package app.api

data class UserProfile(
    val name: String,
    val role: UserRole = UserRole.CUSTOMER,
    val balance: Double,
    val pendingCount: Int = 0,
    val doingCount: Int,
    val isMember: Boolean = false,
    val level: String,
    val totalSpent: Double,
    val phone: String,
    val isPlayerAccount: Boolean,
    val playerName: String,
    val playerBalance: Double
)
