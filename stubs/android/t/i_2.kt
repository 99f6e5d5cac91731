// Stand-in for a minified library name: t.i_2 is androidx.compose.foundation.layout.Arrangement.SpacedAligned
// (internal); the call t.i_2(space) is Arrangement.spacedBy(space.dp), R8 having folded its constants.
package t

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

fun i_2(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
