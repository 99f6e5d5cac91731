package app.order;

import app.boosterprofile.CheckoutScreens;

/**
 * Replays CheckoutScreens.ChatInputScreen with the captured values. index always has its low bit
 * set before conversion, so 0 and 1 both go through as 1.
 */
public final class ModeActionWrapper implements P1.e_2 {
    public final int mode;
    public final String title;
    public final String message;
    public final String note;
    public final P1.a_2 onChoose;
    public final int index;

    public ModeActionWrapper(int mode, String title, String message, String note, P1.a_2 onChoose, int index) {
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
        CheckoutScreens.ChatInputScreen(this.mode, this.title, this.message, this.note, this.onChoose, (M.m_2) composer, M.d_2.X(
                this.index | 1));
        return C1.o_2.a;
    }
}
