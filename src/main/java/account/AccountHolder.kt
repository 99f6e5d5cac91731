package account

/** The holder RefreshStatusCoroutine shows its snackbars from: the screen's coroutine scope. */
typealias AccountHolder = kotlinx.coroutines.CoroutineScope
