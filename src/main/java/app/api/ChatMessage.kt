/*
 * Holds one chat message, with a flag marking the user's own.
 */
package app.api

data class ChatMessage(val from: String, val text: String, val time: String, val mine: Boolean)
