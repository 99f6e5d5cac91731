/*
 * Carries one order; only id, no, game, task, price, status, paid and createdAt have no defaults,
 * and only playerName and rating may be null.
 */
package app.api

data class Order(
    val id: Int,
    val no: String,
    val game: String,
    val task: String,
    val price: Double,
    val status: String,
    val paid: Boolean,
    val playerName: String? = null,
    val customerName: String = "示例顾客",
    val createdAt: String,
    val deadline: String = "今天 23:00",
    val remark: String = "",
    val loginType: String = "手机验证码",
    val serverRegion: String = "",
    val account: String = "",
    val password: String = "",
    val chat: List<Any> = emptyList(),
    val rating: Int? = null,
    val comment: String = ""
)
