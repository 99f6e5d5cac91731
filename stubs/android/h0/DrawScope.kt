// Stand-in for a minified library name: h0.DrawScope is androidx.compose.ui.graphics.drawscope.DrawScope in
// its R8-renamed package. Its member drawLine, called with R8's arguments, is an extension in the caller's
// package (stubs/android/app/loading/h0_DrawScope.kt).
package h0

typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope
