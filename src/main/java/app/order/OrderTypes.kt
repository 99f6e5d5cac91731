package app.order

// Names that callers in app.order use for things that are here under another name.
typealias StateAction = ResetStateAction
typealias ItemProviderLambda = TransactionRowContent
typealias AnnouncementItem = app.api.Announcement
typealias AccountHolder = kotlinx.coroutines.CoroutineScope
typealias AppContext = androidx.compose.material3.SnackbarHostState
typealias StateSetter = StateSetterLambda
typealias CallbackAction = ForwardingAction
