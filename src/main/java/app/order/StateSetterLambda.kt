/*
 * Callback that writes newValue into state, converting or filtering it first according to
 * selector. Most selectors cast and store the value as is. Some keep only certain characters,
 * trim, or cap the length, and one reads an order id from a URL. Selector 8 instead fills a lazy
 * list from the list already in state. A value of the wrong type throws ClassCastException, and
 * input that a case rejects leaves state unchanged.
 */
package app.order

import androidx.compose.runtime.internal.composableLambdaInstance
import app.boosterprofile.AmountUtils
import app.api.FeedItem
import app.api.NewsItem
import app.api.ItemKey

// Named setter lambdas used as callbacks
class StateSetterLambda(
    @JvmField val selector: Int,
    @JvmField val state: M.g0_2<Any?>
) : kotlin.jvm.functions.Function1<Any?, Unit> {

    override fun invoke(newValue: Any?) {
        when (selector) {
            0 -> state.value = newValue as String
            1 -> state.value = newValue as String
            2 -> state.value = newValue as String
            3 -> state.value = newValue as String
            4 -> state.value = newValue as String
            5 -> state.value = newValue as String
            6 -> {
                val text = newValue as String
                // isDigit also accepts non-ASCII digits. After filtering, the text is cut to 11
                // characters: "12-34" becomes "1234", and "123456789012" (12 digits) becomes
                // "12345678901".
                val digitsOnly = buildString {
                    text.forEach { ch -> if (ch.isDigit()) append(ch) }
                }
                val capped = if (digitsOnly.length > 11) digitsOnly.substring(0, 11) else digitsOnly
                state.value = capped
            }
            7 -> state.value = newValue as String
            8 -> {
                // Here newValue is the list scope, and state must hold a List. The steps run in
                // this order: pageRendererThree, then one entry per list element using
                // ListIndexAccessor and SupportItemContent, then pageRendererFour.
                val list = newValue as androidx.compose.foundation.lazy.LazyListScope
                u.h_2.a(list, PageRenderers.pageRendererThree)
                val items = state.value as List<*>
                val count = items.size
                val keyFn = ListIndexAccessor(1, items)
                val itemContent = SupportItemContent(0, items)
                list.b(count, keyFn, composableLambdaInstance(-632812321, true, itemContent))
                u.h_2.a(list, PageRenderers.pageRendererFour)
            }
            9 -> {
                val incoming = newValue as String
                // Text over 500 characters is dropped, not truncated, so state keeps its previous
                // value.
                if (incoming.length <= 500) state.value = incoming
            }
            10 -> state.value = newValue as String
            11 -> {
                val text = newValue as String
                if (text.length <= 500) state.value = text
            }
            12 -> {
                val text = newValue as String
                val filtered = buildString {
                    // Keeps digits and dots: "¥12.50" becomes "12.50".
                    text.forEach { ch -> if (ch.isDigit() || ch == '.') append(ch) }
                }
                state.value = filtered
            }
            13 -> state.value = newValue as String
            14 -> state.value = (newValue as String).trim().toString()
            15 -> {
                val text = newValue as String
                // Text over 100 characters is ignored.
                if (text.length <= 100) state.value = text
            }
            16 -> state.value = newValue as Int
            17 -> state.value = newValue as ItemKey
            18 -> AmountUtils.updateIntState(newValue as Int, state)
            19 -> state.value = newValue as ItemKey
            20 -> state.value = newValue as ItemKey
            21 -> {
                // Pull the numeric id out of a pay URL
                val url = newValue as String
                // Takes the first match: ".../customer/pay/42?x=1" gives 42. If nothing matches,
                // or the digits overflow Int and toIntOrNull returns null, state stays as it is.
                val match = Regex("/customer/pay/(\\d+)").find(url)
                val orderId = match?.groupValues?.get(1)?.toIntOrNull()
                if (orderId != null) state.value = orderId
            }
            22 -> state.value = newValue as ItemKey
            23 -> state.value = newValue as Int
            24 -> state.value = newValue as ItemKey
            25 -> state.value = newValue as ItemKey
            26 -> state.value = newValue as NewsItem
            27 -> state.value = newValue as FeedItem
            28 -> state.value = newValue as String
            else -> state.value = newValue as String
        }
    }
}
