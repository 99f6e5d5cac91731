// Stand-in for a minified library name: the member b of u.h_2 (androidx.compose.foundation.lazy.LazyListScope)
// that app.order calls, as an extension: items(count, contentType, itemContent), R8 having dropped key = null.
// The item content (a ComposableLambda, which implements every FunctionN) is passed on through an unchecked
// cast: Kotlin's checked cast to a function type takes it for a Function2.
package app.order

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

fun LazyListScope.b(count: Int, contentType: (Int) -> Any?, itemContent: Any) =
    items(count, contentType = contentType, itemContent = unchecked<@Composable LazyItemScope.(Int) -> Unit>(itemContent))

/**
 * The cast is unchecked, so a wrong itemContent fails only when an item composes, not at this call
 * as the typed library call would.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(value: Any): T = value as T
