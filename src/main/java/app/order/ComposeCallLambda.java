/*
 * Calls FlowHelpers.ConfirmDialog again with the three strings and three callbacks it captured,
 * taking the Composer from invoke's first argument.
 */
package app.order;

import androidx.compose.runtime.Composer;
import app.custom.FlowHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeCallLambda implements Function2 {
    /**
     * The flags value captured with the arguments. Only its value after M.d_2.X reaches
     * ConfirmDialog.
     */
    public final int changed;
    public final Function1 onClick;
    public final Function0 onClick1;
    public final Function0 onClick2;
    public final String preview;
    public final String text1;
    public final String text2;

    public ComposeCallLambda(String str, String str2, String str3, Function1 function1, Function0 function0, Function0 function02, int i) {
        this.text1 = str;
        this.text2 = str2;
        this.preview = str3;
        this.onClick = function1;
        this.onClick1 = function0;
        this.onClick2 = function02;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets bit 0 of the captured flags, for example turning 4 into 5, before M.d_2.X. The
        // second invoke argument is only unboxed as a Number and then ignored.
        int updateChangedFlags = M.d_2.X(this.changed | 1);
        FlowHelpers.ConfirmDialog(this.text1, this.text2, this.preview, this.onClick, this.onClick1, this.onClick2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
