// Stand-in for a minified library name: the member b of u.h_2 (androidx.compose.foundation.lazy.LazyListScope)
// that app.order calls, as an extension: items(count, contentType, itemContent), R8 having dropped key = null.
package app.order

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

@Suppress("UNCHECKED_CAST")
fun LazyListScope.b(count: Int, contentType: (Int) -> Any?, itemContent: Any) =
    items(count, contentType = contentType, itemContent = itemContent as @Composable LazyItemScope.(Int) -> Unit)
