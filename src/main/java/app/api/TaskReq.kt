/*
 * Holds one task request's game, task, price, status and time.
 */
package app.api

data class TaskReq(val id: Int, val game: String, val task: String,
                   val price: Double, val status: String, val time: String)
