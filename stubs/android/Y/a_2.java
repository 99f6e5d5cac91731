// Stand-in for a minified library name: Y.a_2 is R8's holder of androidx.compose.ui.ComposedModifierKt;
// d is materializeModifier(composer, modifier).
package Y;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class a_2 {
    private a_2() {}

    public static Modifier d(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
