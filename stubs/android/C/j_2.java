// Stand-in for a minified library name: C.j_2 holds R8 outlines with no library counterpart. q is the body
// of Updater.set for the compound key hash (remember it, apply it to the node); s is three ends of a node
// (true) or a replace group (false); i is a two-part string concatenation.
package C;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class j_2 {
    private j_2() {}

    @SuppressWarnings("unchecked")
    public static void q(int remembered, Composer composer, int applied, Function2 block) {
        composer.updateRememberedValue(remembered);
        composer.apply(applied, block);
    }

    public static void s(Composer composer, boolean first, boolean second, boolean third) {
        for (boolean node : new boolean[] {first, second, third}) {
            if (node) composer.endNode(); else composer.endReplaceGroup();
        }
    }

    public static String i(String first, String second) {
        return first + second;
    }
}
