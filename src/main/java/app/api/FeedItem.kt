package app.api

/** 动态条目 */
data class FeedItem(
    val author: String,
    val content: String,
    val time: String
)
