// Stand-in for a minified library name: D1.l_2 is R8's merge of kotlin.collections.CollectionsKt; q0 is first.
package D1;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class l_2 {
    private l_2() {}

    public static Object q0(List list) {
        return CollectionsKt.first(list);
    }
}
