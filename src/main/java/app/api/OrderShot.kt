/*
 * Pairs a display label with a URL, both plain strings.
 */
package app.api

data class OrderShot(val label: String, val url: String)
