// Stand-in for a minified library name: M.q_2 is compose 1.7's androidx.compose.runtime.ComposerImpl, which
// compose 1.12 no longer has (its composers are internal); their interface, Composer, stands for it (Java
// names Composer too). Its members are extensions in the callers' package (stubs/android/app/order/M_q_2.kt).
package M

typealias q_2 = androidx.compose.runtime.Composer
