// Stand-in for a minified library name: Y1.v_2 is kotlinx.coroutines.CoroutineScope.
package Y1

typealias v_2 = kotlinx.coroutines.CoroutineScope
