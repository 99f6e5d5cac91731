package app.api

/** 礼物候选玩家 */
data class GiftPlayer(val id: Int, val name: String, val level: Int)
