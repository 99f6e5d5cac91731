/*
 * Pairs a success flag with a message describing an operation's outcome.
 */
package app.order

data class Result(val ok: Boolean, val message: String)
