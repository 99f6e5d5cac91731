package app.order;

/**
 * Renders one labeled item through AmountUtils.labeledItem. All thirty branches, default included,
 * make the identical call, so kind has no effect on output and any new kind value behaves the
 * same.
 */
public final class ComposableContent implements P1.e_2 {
    public final int kind;
    public final int changedBits;
    public final P1.a_2 content;
    public final app.api.DisplayItem key;
    public final String text;

    /**
     * Argument order differs from field order: the first int is the changed-bits mask, and the
     * last int is the kind.
     */
    public ComposableContent(app.api.DisplayItem item, String str, P1.a_2 callback, int i, int i2) {
        this.kind = i2;
        this.key = item;
        this.text = str;
        this.content = callback;
        this.changedBits = i;
    }

    @Override // P1.e_2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // Bit 0 is always forced on before the mask reaches M.d_2.X. For example, a mask
                // of 6 is passed as 7, and 7 stays 7. The first argument must be an M.m_2.
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (M.m_2) obj, M.d_2.X(this.changedBits | 1));
                return C1.o_2.a;
            case 1:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (M.m_2) obj, M.d_2.X(this.changedBits | 1));
                return C1.o_2.a;
            case 2:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (M.m_2) obj, M.d_2.X(this.changedBits | 1));
                return C1.o_2.a;
            case 3:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (M.m_2) obj, M.d_2.X(this.changedBits | 1));
                return C1.o_2.a;
            case 4:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (M.m_2) obj, M.d_2.X(this.changedBits | 1));
                return C1.o_2.a;
            case 5:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (M.m_2) obj, M.d_2.X(this.changedBits | 1));
                return C1.o_2.a;
            case 6:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (M.m_2) obj, M.d_2.X(this.changedBits | 1));
                return C1.o_2.a;
            case 7:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (M.m_2) obj, M.d_2.X(this.changedBits | 1));
                return C1.o_2.a;
            case 8:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (M.m_2) obj, M.d_2.X(this.changedBits | 1));
                return C1.o_2.a;
            case 9:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (M.m_2) obj, M.d_2.X(this.changedBits | 1));
                return C1.o_2.a;
            case 10:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (M.m_2) obj, M.d_2.X(this.changedBits | 1));
                return C1.o_2.a;
            case 11:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (M.m_2) obj, M.d_2.X(this.changedBits | 1));
                return C1.o_2.a;
            case 12:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (M.m_2) obj, M.d_2.X(this.changedBits | 1));
                return C1.o_2.a;
            case 13:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (M.m_2) obj, M.d_2.X(this.changedBits | 1));
                return C1.o_2.a;
            case 14:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (M.m_2) obj, M.d_2.X(this.changedBits | 1));
                return C1.o_2.a;
            case 15:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (M.m_2) obj, M.d_2.X(this.changedBits | 1));
                return C1.o_2.a;
            case 16:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (M.m_2) obj, M.d_2.X(this.changedBits | 1));
                return C1.o_2.a;
            case 17:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (M.m_2) obj, M.d_2.X(this.changedBits | 1));
                return C1.o_2.a;
            case 18:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (M.m_2) obj, M.d_2.X(this.changedBits | 1));
                return C1.o_2.a;
            case 19:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (M.m_2) obj, M.d_2.X(this.changedBits | 1));
                return C1.o_2.a;
            case 20:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (M.m_2) obj, M.d_2.X(this.changedBits | 1));
                return C1.o_2.a;
            case 21:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (M.m_2) obj, M.d_2.X(this.changedBits | 1));
                return C1.o_2.a;
            case 22:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (M.m_2) obj, M.d_2.X(this.changedBits | 1));
                return C1.o_2.a;
            case 23:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (M.m_2) obj, M.d_2.X(this.changedBits | 1));
                return C1.o_2.a;
            case 24:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (M.m_2) obj, M.d_2.X(this.changedBits | 1));
                return C1.o_2.a;
            case 25:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (M.m_2) obj, M.d_2.X(this.changedBits | 1));
                return C1.o_2.a;
            case 26:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (M.m_2) obj, M.d_2.X(this.changedBits | 1));
                return C1.o_2.a;
            case 27:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (M.m_2) obj, M.d_2.X(this.changedBits | 1));
                return C1.o_2.a;
            case 28:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (M.m_2) obj, M.d_2.X(this.changedBits | 1));
                return C1.o_2.a;
            // Kinds 29 and above, and negative kinds, reach this branch.
            default:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (M.m_2) obj, M.d_2.X(this.changedBits | 1));
                return C1.o_2.a;
        }
    }
}
