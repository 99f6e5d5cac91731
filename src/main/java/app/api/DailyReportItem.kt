/*
 * Holds one daily report entry: its date, content text and shot value.
 */
package app.api

data class DailyReportItem(val date: String, val content: String, val shot: String)
