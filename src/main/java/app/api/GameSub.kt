package app.api

/** 游戏订阅项 */
data class GameSub(
    val key: String,
    val name: String,
    val subscribed: Boolean
)
