// Stand-in for a minified library name: M.l_2 is androidx.compose.runtime.Composer.Companion; a is Composer.Empty.
package M;

import androidx.compose.runtime.Composer;

public final class l_2 {
    private l_2() {}

    public static final Object a = Composer.Companion.getEmpty();
}
