// Stand-in for a minified library name: d2.d_2 is kotlinx.coroutines.CoroutineScope (R8 narrowed it to
// the internal ContextScope that compose 1.7's rememberCoroutineScope returned; compose 1.12 returns
// another class).
package d2

typealias d_2 = kotlinx.coroutines.CoroutineScope
