/*
 * Holds one report's id, its order id, content and time.
 */
package app.api

data class ReportItem(val id: Int, val orderId: Int, val content: String, val time: String)
