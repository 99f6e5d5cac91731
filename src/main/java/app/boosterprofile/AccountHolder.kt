package app.boosterprofile

typealias AccountHolder = scope.AccountHolder
