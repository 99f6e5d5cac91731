// Stand-in for a minified library name: the members of U1.c_2 (kotlin.ranges.IntProgressionIterator) that
// app.order calls, as extensions on IntIterator: c hasNext (R8 read it as a field), a nextInt.
package app.order

val IntIterator.c: Boolean get() = hasNext()

fun IntIterator.a(): Int = nextInt()
