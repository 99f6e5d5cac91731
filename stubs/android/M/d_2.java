// Stand-in for a minified library name: M.d_2 is R8's merge of compose-runtime top-level functions.
// X is RecomposeScopeImplKt.updateChangedFlags; U is Updater.set (value-class member, Java cannot name
// it) with R8's argument order (composer, block, value), doing what Updater.set does.
package M;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.Objects;
import kotlin.jvm.functions.Function2;

public final class d_2 {
    private d_2() {}

    public static int X(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    @SuppressWarnings("unchecked")
    public static void U(Composer composer, Function2 block, Object value) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
