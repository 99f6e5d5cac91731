/*
 * One order-linked chat list row, with its last message and unread count.
 */
package app.api

data class ChatItem(
    val orderId: Int,
    val no: String,
    val game: String,
    val task: String,
    val status: String,
    val last: String,
    val time: String,
    val unread: Int
)
