// Stand-in for a minified library name: Y.l_2 is androidx.compose.ui.Modifier.Companion; a is the companion itself.
package Y;

import androidx.compose.ui.Modifier;

public final class l_2 {
    private l_2() {}

    public static final Modifier a = Modifier.Companion;
}
