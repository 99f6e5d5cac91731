package app.order

// Names that callers in app.order use for things that are here under another name.
typealias StateAction = ResetStateAction
typealias ItemProviderLambda = TransactionRowContent
typealias AnnouncementItem = app.api.Announcement
