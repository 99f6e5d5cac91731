// Stand-in for a minified library name: M.q_2 is androidx.compose.runtime.ComposerImpl, which Kotlin
// cannot name (internal); its one interface, Composer, stands for it. Its members are extensions in the
// callers' packages (stubs/android/app/order/M_q_2.kt, stubs/android/app/app/order/M_q_2.kt).
package M

typealias q_2 = androidx.compose.runtime.Composer
