/*
 * Gives the client's callers the type names they use: aliases where the type already exists under
 * another name, and plain data classes that carry parsed server answers to the screens. Nothing
 * here runs code; the data classes only hold fields and give equality and copy.
 */
package app.api

// Types that callers name. Where the same thing is already here under another name, the name points at it.
typealias ServiceMessage = ServiceMsg
typealias GameSubscription = GameSub
typealias ItemKey = OrderLite
typealias PriceGroup = GameCategory

/** A game as /api/app/games lists it: (name, logo). */
typealias Game = Pair<String, String>

/**
 * Its only value, and the role UserProfile takes by default.
 */
enum class UserRole { CUSTOMER }

/** A dispute shown to everyone for voting. */
data class PublicDispute(
    val id: Int, val reason: String, val status: String, val result: String, val game: String, val task: String,
    val time: String, val votesCustomer: Int, val votesPlayer: Int, val canVote: Boolean, val myVote: String,
)

/** A gift a player received. */
data class ReceivedGift(val gift: String, val amount: Double, val message: String, val fromAlias: String, val time: String)

/** One of the player's own prices. */
data class PriceRow(val id: Int, val game: String, val task: String, val price: Double, val updated: String)

/** The recharge settings: whether Alipay takes recharges, the least amount and the preset amounts. */
data class RechargeConfig(val enabled: Boolean, val minAmount: Double, val presets: List<Int>)
