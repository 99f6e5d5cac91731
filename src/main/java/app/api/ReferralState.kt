/*
 * Holds a referral code, its link and how many were invited.
 */
package app.api

data class ReferralState(val code: String, val link: String, val invited: Int)
