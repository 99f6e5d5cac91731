// Stand-in for a minified library name: X1.n_2 is R8's merge of kotlin.text.StringsKt (StringNumberConversionsJVM);
// M is toDoubleOrNull.
package X1;

import kotlin.text.StringsKt;

public final class n_2 {
    private n_2() {}

    public static Double M(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
