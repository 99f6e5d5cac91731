/*
 * Holds one announcement's id, title, content and time string.
 */
package app.api

data class Announcement(val id: Int, val title: String, val content: String, val time: String)
