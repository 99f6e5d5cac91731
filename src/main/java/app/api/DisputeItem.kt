/*
 * Plain list row for a dispute, all text except the numeric id.
 */
package app.api

data class DisputeItem(
    val id: Int,
    val orderNo: String,
    val game: String,
    val task: String,
    val reason: String,
    val status: String,
    val time: String,
)
