/*
 * Sends a product gift to a player role with the trimmed phone number on the IO dispatcher. It
 * passes the returned message to VerifyHelper and shows the result as a long toast.
 */
package app.order

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.GiftPlayer
import app.api.GiftProductItem
import app.api.GiftSendCall
import app.boosterprofile.CheckoutScreens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RegisterAction(
    role: GiftPlayer,
    product: GiftProductItem,
    context: Context,
    loading: MutableState<Boolean>,
    phone: MutableState<String>,
    sendState: MutableState<*>,
    result: MutableState<*>,
    roles: MutableState<*>,
    products: MutableState<*>
) {
    loading.value = true
    val (ok, msg) = withContext(Dispatchers.IO) { GiftSendCall(role.id, product.id, phone.value.trim()).send() }
    // If the send fails, loading is cleared, the raw message is shown and verification is skipped.
    if (!ok) { loading.value = false; Toast.makeText(context, msg, Toast.LENGTH_LONG).show(); return }
    val res = VerifyHelper.verify(context, msg)
    loading.value = false
    Toast.makeText(context, res.message, Toast.LENGTH_LONG).show()
    // The checkout lists are refreshed only when verification reports success.
    if (res.ok) CheckoutScreens.refreshLists(sendState, result, roles, products)
}
