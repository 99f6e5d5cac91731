/*
 * Holds a player's review as a numeric rating and a comment text.
 */
package app.api

data class PlayerReview(val rating: Int, val comment: String)
