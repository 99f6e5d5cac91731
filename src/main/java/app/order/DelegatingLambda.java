/*
 * Replays a dialog composable with a stored zero-argument function and content lambda. Kind 0
 * calls OrderScreens.reportDialog and every other kind calls OrderScreens.actionSheet. Both paths
 * unbox and ignore the incoming changed value and pass the stored changedBits, with its lowest bit
 * set, through M.d_2.X.
 */
package app.order;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// 对话框：reportDialog / actionSheet
public final class DelegatingLambda implements Function2 {
    public final int kind;
    public final Function0 body;
    public final Function2 content;
    public final int changedBits;

    public DelegatingLambda(Function0 body, Function2 content, int changedBits, int kind) {
        this.kind = kind;
        this.body = body;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only kind 0 is tested, so kind 1, -1 or 7 all reach actionSheet.
        switch (kind) {
            case 0: { int updated = M.d_2.X(this.changedBits | 1);
            OrderScreens.reportDialog((Function0) this.body, (Function2) this.content, composer, updated);
            return Unit.INSTANCE; }
            default: int updatedBits = M.d_2.X(this.changedBits | 1);
            OrderScreens.actionSheet((Function0) this.body, (Function2) this.content, composer, updatedBits);
            return Unit.INSTANCE;
        }
    }
}
