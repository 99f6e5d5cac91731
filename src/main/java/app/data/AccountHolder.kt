package app.data

typealias AccountHolder = scope.AccountHolder
