package app.api

/** 反馈条目 */
data class FeedbackItem(
    val id: Int,
    val title: String,
    val status: String,
    val content: String
)
