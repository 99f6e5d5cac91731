// Stand-in for a minified library name: M.g0_2 is androidx.compose.runtime.MutableState.
package M

typealias g0_2<T> = androidx.compose.runtime.MutableState<T>
