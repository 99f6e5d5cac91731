/*
 * Stores a mode, three strings and one Function0, and forwards them in that order to
 * CheckoutScreens.ChatInputScreen when invoke gets a Composer.
 */
package app.order;

import app.boosterprofile.CheckoutScreens;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModeActionWrapper implements Function2 {
    public final int mode;
    public final String title;
    public final String message;
    public final String note;
    public final Function0 onChoose;
    public final int index;

    public ModeActionWrapper(int mode, String title, String message, String note, Function0 onChoose, int index) {
        this.mode = mode;
        this.title = title;
        this.message = message;
        this.note = note;
        this.onChoose = onChoose;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        ((Integer) intValue).intValue();
        // The only change to stored values is setting the low bit of index, so 10 reaches M.d_2.X
        // as 11. The Integer argument is unboxed and dropped.
        CheckoutScreens.ChatInputScreen(this.mode, this.title, this.message, this.note, this.onChoose, (Composer) composer, M.d_2.X(
                this.index | 1));
        return Unit.INSTANCE;
    }
}
