/*
 * Dispute detail record holding both vote tallies, the myVote text and the canVote and isParty
 * flags alongside order and outcome fields.
 */
package app.api

data class DisputePublic(
    val id: Int,
    val reason: String,
    val description: String,
    val status: String,
    val result: String,
    val adminNote: String,
    val playerStatement: String,
    val orderNo: String,
    val game: String,
    val task: String,
    val created: String,
    val votesCustomer: Int,
    val votesPlayer: Int,
    val canVote: Boolean,
    val myVote: String,
    val isParty: Boolean,
)
