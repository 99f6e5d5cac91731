// Stand-in for a minified library name: e0.Size is androidx.compose.ui.geometry.Size in its R8-renamed
// package, called for the static of the value class getMinDimension.
package e0

object Size {
    fun getMinDimension(size: androidx.compose.ui.geometry.Size): Float = size.minDimension
}
