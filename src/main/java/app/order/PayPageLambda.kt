/*
 * Builds three function objects for Compose callbacks: two fill a lazy list from state or a
 * wallet, and one loads a picked image into state. The list builders put fixed items before and
 * after their rows. They read their inputs when invoked, so each pass reflects the values current
 * at that moment.
 */
package app.order

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.api.PlayerWallet
import kotlinx.coroutines.CoroutineScope

class EntryListLambda(
    private val entriesState: MutableState<List<Any>>,
    private val scope: CoroutineScope,
    private val rowState: MutableState<Any?>
) : (LazyListScope) -> Unit {

    override fun invoke(listN: LazyListScope) {
        listN.item { EntryListHeader() }
        // The list is read once per invocation, so every row in this pass comes from the same
        // list.
        val list = entriesState.value
        listN.items(list) { entry -> EntryRow(entry, scope, rowState) }
        listN.item { EntryListFooter() }
    }
}

// 选择证件照后读取图片，不超过 5MB 时写入 State。
class IdPhotoPickedLambda(
    private val context: Context,
    private val photoBytes: MutableState<ByteArray?>,
    private val photoName: MutableState<String>
) : (Uri?) -> Unit {

    override fun invoke(uri: Uri?) {
        if (uri != null) {
            // A failure opening or reading the image shows a toast and stores nothing.
            runCatching {
                val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                // The limit is 5 * 1024 * 1024 = 5,242,880 bytes. A null stream from the resolver
                // also reaches the size-error toast.
                if (bytes != null && bytes.size <= 5 * 1024 * 1024) {
                    photoBytes.value = bytes
                    // The stored name is always front.jpg, whatever the picked file was called.
                    photoName.value = "front.jpg"
                    Toast.makeText(context, "已选择证件照", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, "图片超过 5MB", Toast.LENGTH_SHORT).show()
                }
            }.onFailure { Toast.makeText(context, "读取图片失败", Toast.LENGTH_SHORT).show() }
        }
    }
}

class PayPageLambda(
    private val wallet: PlayerWallet,
    private val context: Context,
    private val itemsState: MutableState<List<PayItem>>
) : (LazyListScope) -> Unit {

    override fun invoke(listN: LazyListScope) {
        listN.item { WalletSummary(wallet, context, itemsState) }

        // The account entry with argument 0 is always added. The one with argument 1 is added only
        // when pendingWithdraw is above zero.
        listN.item { AccountItemContent(wallet, 0)(this, currentComposer, 0) }
        if (wallet.pendingWithdraw > 0.0) listN.item { AccountItemContent(wallet, 1)(this, currentComposer, 0) }
        if (wallet.deposit > 0.0) listN.item { DepositItemContent(wallet) }

        listN.item { TransactionButtonView() }
        // An empty transaction list gets one placeholder item instead of rows. The footer is added
        // in both cases.
        if (wallet.transactions.isEmpty()) {
            listN.item { EmptyStateContent() }
        } else {
            listN.items(wallet.transactions) { tx -> TransactionListContent(tx) }
        }

        listN.item { TransactionListFooter() }
    }
}
