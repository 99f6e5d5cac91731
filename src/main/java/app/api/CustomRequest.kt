package app.api

/** 自定义需求单（数据模型）。 */
data class CustomRequest(
    val id: Int, val no: String, val game: String, val task: String,
    val notes: String, val price: Double, val status: String,
    val player: String, val time: String
)
