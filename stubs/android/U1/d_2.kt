// Stand-in for a minified library name: U1.d_2 is kotlin.ranges.IntRange with IntProgression merged into
// it; the call U1.d_2(first, last, step) is IntProgression.fromClosedRange(first, last, step).
package U1

fun d_2(first: Int, last: Int, step: Int): IntProgression = IntProgression.fromClosedRange(first, last, step)
