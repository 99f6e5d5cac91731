// Stand-in for a minified library name: X1.i_2 is R8's merge of androidx.compose.ui.draw.ClipKt (f is clip)
// and kotlin.io.CloseableKt (h is closeFinally, the end of use {}).
package X1;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import java.io.Closeable;
import kotlin.io.CloseableKt;

public final class i_2 {
    private i_2() {}

    public static Modifier f(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    public static void h(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
