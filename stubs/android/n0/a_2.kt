// Stand-in for a minified library name: n0.a_2 is androidx.compose.ui.hapticfeedback.HapticFeedback.
package n0

typealias a_2 = androidx.compose.ui.hapticfeedback.HapticFeedback
