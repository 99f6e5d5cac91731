/*
 * Holds referral data: code, link, referred count, points and plan.
 */
package app.api

data class PlayerReferral(
    val code: String,
    val link: String,
    val referred: Int,
    val points: Int,
    val plan: String
)
