package app.data

/** The holder PaymentStatusContent launches from: the screen's coroutine scope (account.AccountHolder). */
typealias AccountHolder = account.AccountHolder
