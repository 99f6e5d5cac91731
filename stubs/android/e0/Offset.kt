// Stand-in for a minified library name: e0.Offset is androidx.compose.ui.geometry.Offset in its R8-renamed
// package, called for the statics of the value class: getX, getY.
package e0

object Offset {
    fun getX(offset: androidx.compose.ui.geometry.Offset): Float = offset.x

    fun getY(offset: androidx.compose.ui.geometry.Offset): Float = offset.y
}
