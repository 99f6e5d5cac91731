/*
 * Calls a titled wrapper composable again with its captured text and content lambda. Id 0 calls
 * AccountSettingsKt.TitledContent, and any other id calls OrderScreens.titledSection. In both
 * branches the captured flags, with bit 0 set, pass through M.d_2.X. The second invoke argument is
 * unboxed but unused.
 */
package app.order;

import androidx.compose.runtime.Composer;
import app.ui.AccountSettingsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SwitchLambda implements Function2 {
    public final int $r8$classId;
    public final Function2 callback;
    public final int flags;
    public final String text;

    /**
     * The flags come third and the id comes last. Swapping the two int arguments would choose a
     * different branch and pass wrong flags.
     */
    public SwitchLambda(String str, ComposableLambdaImpl composableLambda, int i, int i2) {
        this.$r8$classId = i2;
        this.text = str;
        this.callback = composableLambda;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = M.d_2.X(this.flags | 1);
                AccountSettingsKt.TitledContent(this.text, this.callback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = M.d_2.X(this.flags | 1);
                OrderScreens.titledSection(this.text, this.callback, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
