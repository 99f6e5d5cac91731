package app.api

/** 学历认证 */
data class EduState(
    val status: String,
    val level: String,
    val school: String,
    val major: String,
    val note: String
)
