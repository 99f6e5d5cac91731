/*
 * Holds verification status, real name, rejection reason and the hasFront flag.
 */
package app.api

data class VerifyState(val status: String, val realName: String,
                       val rejectReason: String, val hasFront: Boolean)
