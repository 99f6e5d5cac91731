// Stand-in for a minified library name: p2.OffsetKt is androidx.compose.ui.geometry.OffsetKt in an R8-renamed
// package; Offset(x, y) builds an Offset.
package p2

object OffsetKt {
    fun Offset(x: Float, y: Float): androidx.compose.ui.geometry.Offset = androidx.compose.ui.geometry.Offset(x, y)
}
