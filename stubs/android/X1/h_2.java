// Stand-in for a minified library name: X1.h_2 is R8's merge of kotlin.text.StringsKt: h0 isBlank, w0 trim,
// X contains(other, ignoreCase).
package X1;

import kotlin.text.StringsKt;

public final class h_2 {
    private h_2() {}

    public static boolean h0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence w0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean X(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
