/*
 * Acts as a one-argument callback whose behaviour is chosen by kind. Most kinds take a String and
 * write it to state, sometimes filtered or length-limited first. Kind 20 takes a Boolean. Kinds 6,
 * 8 and 10 take a LazyListScope and render the list already held in state between a header and a
 * footer.
 */
package app.order

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState

/**
 * A value of the wrong type for the kind throws ClassCastException.
 */
class InputHandler(val kind: Int, val state: MutableState<Any?>) : Function1<Any?, Unit> {
    override operator fun invoke(value: Any?) {
        when (kind) {
            // Keeps digits and dots, so "12a.5" becomes "12.5"; repeated dots such as "1.2.3" are
            // kept.
            0 -> state.value = (value as String).filter { it.isDigit() || it == '.' }
            // Over-limit input is dropped whole, not truncated, so state keeps its previous value.
            1 -> if ((value as String).length <= 200) state.value = value
            2 -> state.value = value as String
            3 -> state.value = value as String
            4 -> state.value = value as String
            5 -> state.value = (value as String).filter { it.isDigit() || it == '.' }
            // Emits a header item, one card per element, then a footer; state must already hold a
            // list of that element type.
            6 -> (value as LazyListScope).apply {
                item(content = Messages.withdrawalListHeader)
                val withdrawals = state.value as List<AdminWithdrawal>
                items(withdrawals) { AdminWithdrawalCard(it) }
                item(content = Messages.withdrawalListFooter)
            }
            // Trims before cutting, so " abcdefghij " becomes "abcdefgh".
            7 -> state.value = (value as String).trim().take(8)
            8 -> (value as LazyListScope).apply {
                item(content = Messages.transactionListHeader)
                val transactions = state.value as List<AdminTransaction>
                items(transactions) { AdminTransactionCard(it) }
                item(content = Messages.transactionListFooter)
            }
            9 -> if ((value as String).length <= 2000) state.value = value
            10 -> (value as LazyListScope).apply {
                item(content = UserSearchListItems.header)
                val results = state.value as List<AdminUserSearchResult>
                items(results) { AdminUserResult(it) }
                item(content = UserSearchListItems.footer)
            }
            11 -> state.value = value as String
            12 -> state.value = value as String
            // Keeps at most four digits, so "12a345" becomes "1234".
            13 -> state.value = (value as String).filter { it.isDigit() }.take(4)
            14 -> state.value = value as String
            15 -> state.value = value as String
            16 -> state.value = value as String
            17 -> state.value = value as String
            18 -> if ((value as String).length <= 2000) state.value = value
            19 -> state.value = value as String
            20 -> state.value = value as Boolean
            21 -> if ((value as String).length <= 200) state.value = value
            22 -> state.value = value as String
            23 -> state.value = value as String
            24 -> state.value = value as String
            25 -> state.value = value as String
            26 -> state.value = value as String
            27 -> if ((value as String).length <= 500) state.value = value
            28 -> if ((value as String).length <= 200) state.value = value
            else -> if ((value as String).length <= 200) state.value = value
        }
    }
}
