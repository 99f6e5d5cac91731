/*
 * Gives the rest of app.order its names for types kept elsewhere, as aliases onto classes, lambda
 * types and API models, so that one class such as ForwardingAction answers to several names. The
 * factory functions build the account forms' click and text-change objects and cast them to the
 * plain function types the Kotlin callers take. Because the aliases are only names, any two
 * aliases of one type, such as OrderItem and RecordItem, can be passed where the other is
 * expected.
 */
package app.order

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Names that callers in app.order use for things that are here under another name.
typealias StateAction = ResetStateAction
typealias ItemProviderLambda = TransactionRowContent
typealias AnnouncementItem = app.api.Announcement
typealias CallbackAction = ForwardingAction
typealias ListItemContent = TransactionRowContent
// The contract that submitText reloads once it is signed.
typealias AccountInfo = app.api.ContractState

// The e-mail form's and the service menu's clicks, the dispute form's and the account dialog's setters.
typealias MailCodeRequest = ValidateInputAction
typealias ClickRelay = ForwardingAction
typealias CancelRelay = ForwardingAction
typealias InvokeAction = ForwardingAction
typealias StateClick = StateSetterAction
typealias OptionSelect = StringSetter
typealias TextInputUpdater = InputHandler
typealias StateSetter = StateSetterLambda
typealias SettingsAction = ActionSwitch
typealias ValueSetter = FieldSetter

// The account forms' clicks under the names they build them by. The Java click classes implement the
// raw Function0, so these hand them to the Kotlin callers as the () -> Unit those take.
@Suppress("UNCHECKED_CAST")
private fun Any.asClick() = this as () -> Unit

/**
 * Each call builds a new ValidateInputAction. A composable that calls this on every pass therefore
 * gets a new click object each time. kind is passed through unchanged.
 */
fun SendCodeClick(holder: CoroutineScope, text: MutableState<*>, context: Context, busy: MutableState<*>, kind: Int) =
    ValidateInputAction(holder, text, context, busy, kind).asClick()

fun AmountSelect(amount: String, state: MutableState<*>, kind: Int) = StringSetter(amount, state, kind).asClick()

fun CancelClick(kind: Int, state: MutableState<*>) = ResetStateAction2(kind, state).asClick()

fun PayClick(amount: MutableState<*>, busy: MutableState<*>, shown: MutableState<*>, wallet: MutableState<*>, activity: Activity, context: Context, scope: CoroutineScope) =
    SubmitPaymentAction(amount, busy, shown, wallet, activity, context, scope).asClick()

/**
 * Unlike asClick, this casts to a one-argument function, since a field's change callback takes the
 * new text.
 */
@Suppress("UNCHECKED_CAST")
fun TextChange(kind: Int, state: MutableState<*>) = TextStateUpdater(kind, state) as (String) -> Unit

// An order chat's messages, and the message centre's rows (notifications and order chats).
typealias ConversationMessage = app.api.ChatMessage
/**
 * This aliases Any, so the compiler checks nothing about what a list of these holds.
 */
typealias OrderListItem = Any

// The order hall's refresh (refreshHall) loads the pool and the player's own orders as these.
typealias OrderItem = app.api.Order
/**
 * RecordItem and OrderItem are both Order, so a list of one can go wherever the other is taken.
 */
typealias RecordItem = app.api.Order

// The player's own orders and the pool of orders, as LoadTwoListsState loads them; the row edits ItemUpdateHandler keeps.
typealias FavItem = app.api.Order
typealias MsgItem = app.api.Order
/**
 * This is a plain alias of the standard mutable map and adds no behaviour.
 */
typealias MutableMapStore<K, V> = MutableMap<K, V>
