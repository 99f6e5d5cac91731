package app.api

/** 常见问题数据类 */
data class FaqItem(
    val q: String,
    val a: String
)
