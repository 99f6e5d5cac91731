// Stand-in for a minified library name: n0.b_2 is androidx.compose.ui.hapticfeedback.PlatformHapticFeedback,
// which Kotlin cannot name (internal); its interface HapticFeedback stands for it. Its member a is an
// extension in the caller's package (stubs/android/app/order/n0_b_2.kt).
package n0

typealias b_2 = androidx.compose.ui.hapticfeedback.HapticFeedback
