// Stand-in for a minified library name: t.l_2 is androidx.compose.foundation.layout.Arrangement: a Start, c Top.
package t;

import androidx.compose.foundation.layout.Arrangement;

public final class l_2 {
    private l_2() {}

    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
}
