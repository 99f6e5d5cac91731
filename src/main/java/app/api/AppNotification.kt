/*
 * One notification record, with a read flag and an optional linked order id.
 */
package app.api

data class AppNotification(
    val id: Int,
    val type: String,
    val content: String,
    val read: Boolean,
    val orderId: Int?,
    val time: String
)
