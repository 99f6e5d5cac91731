// Stand-in for a minified library name: u.h_2 is androidx.compose.foundation.lazy.LazyListScope; a is its
// static item$default (key and contentType defaulted). Kotlin cannot call a static through a typealias
// of an interface, so u.h_2 is this holder and the casts name LazyListScope; the member b is an extension
// in the callers' package (stubs/android/app/order/u_h_2.kt). The content (a ComposableLambda, which implements
// every FunctionN) is passed on through an unchecked cast: Kotlin's checked cast to a function type takes it for
// a Function2.
package u

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

object h_2 {
    @JvmStatic
    fun a(scope: LazyListScope, content: Any) = scope.item(content = unchecked<@Composable LazyItemScope.() -> Unit>(content))

    @Suppress("UNCHECKED_CAST")
    private fun <T> unchecked(value: Any): T = value as T
}
