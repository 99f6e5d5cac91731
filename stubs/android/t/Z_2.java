// Stand-in for a minified library name: t.Z_2 is androidx.compose.foundation.layout.RowScopeInstance
// (internal to Kotlin); a(weight) is Modifier.weight(weight) with R8 having folded the receiver and fill = true.
package t;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class Z_2 {
    private Z_2() {}

    public static Modifier a(float weight) {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, true);
    }
}
