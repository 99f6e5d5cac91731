// Stand-in for a minified library name: L0.l_2 is androidx.compose.ui.text.font.FontWeight's companion
// constants: d Medium, e SemiBold, f Bold.
package L0;

import androidx.compose.ui.text.font.FontWeight;

public final class l_2 {
    private l_2() {}

    public static final FontWeight d = FontWeight.Companion.getMedium();
    public static final FontWeight e = FontWeight.Companion.getSemiBold();
    public static final FontWeight f = FontWeight.Companion.getBold();
}
