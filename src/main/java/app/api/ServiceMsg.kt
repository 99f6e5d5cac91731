/*
 * Holds one service message with its reply, status and timestamps.
 */
package app.api

data class ServiceMsg(
    val id: Int,
    val content: String,
    val reply: String,
    val status: String,
    val time: String,
    val repliedAt: String
)
