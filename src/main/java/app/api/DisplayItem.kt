package app.api

/** An item a list shows by its title (AmountUtils.labeledItem, as ComposableContent replays it). */
data class DisplayItem(val title: String)
