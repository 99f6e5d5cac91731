// Stand-in for a minified library name: U1.c_2 is kotlin.ranges.IntProgressionIterator, which Kotlin
// cannot name (internal); its superclass IntIterator stands for it. Its members are extensions in the
// caller's package (stubs/android/app/order/U1_c_2.kt).
package U1

typealias c_2 = IntIterator
