// Stand-in for a minified library name: the member getValue of M.X0_2 (androidx.compose.runtime.State; also
// called on M.g0_2, MutableState) that app.order calls, as an extension: State.value.
package app.order

import androidx.compose.runtime.State

fun <T> State<T>.getValue(): T = value
