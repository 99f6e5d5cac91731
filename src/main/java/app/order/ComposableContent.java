/*
 * Holds a display item, a label string, a content callback and a change mask, and when called with
 * a Composer and an Integer hands them all to AmountUtils.labeledItem, then returns Unit. The kind
 * chosen at construction picks a switch case, yet the cases 0 through 28 and the default all make
 * the same call with the same arguments, so kind has no effect on the result. The only value
 * worked out on the way is the mask, which has bit 0 set before it goes through M.d_2.X.
 */
package app.order;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Fields are set once in the constructor and never change, so invoking the same instance twice
 * makes the same call twice.
 */
public final class ComposableContent implements Function2 {
    /**
     * Selects a case in invoke; values outside 0 to 28, negatives included, fall to the default
     * case, which makes the same call as the others.
     */
    public final int kind;
    /**
     * Stored as given; the OR with 1 happens on each invoke, not here, so this field keeps the
     * caller's original bits.
     */
    public final int changedBits;
    /**
     * Passed through unchanged as the third argument of labeledItem; this class never calls it
     * itself.
     */
    public final Function0 content;
    /**
     * Neither the item nor the text is checked for null here; both go straight to labeledItem as
     * its first two arguments.
     */
    public final app.api.DisplayItem key;
    public final String text;

    /**
     * The fourth argument is the mask and the fifth the kind, the reverse of the field order; for
     * example new ComposableContent(item, s, cb, 4, 2) stores changedBits 4 and kind 2, and invoke
     * later passes 4 | 1 = 5 through M.d_2.X.
     */
    public ComposableContent(app.api.DisplayItem item, String str, Function0 callback, int i, int i2) {
        this.kind = i2;
        this.key = item;
        this.text = str;
        this.content = callback;
        this.changedBits = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The switch only chooses among identical calls; to give one kind its own behaviour, edit
        // that case alone, and the others keep the shared call.
        switch (this.kind) {
            case 0:
                // Bit 0 is always forced on before the mask reaches M.d_2.X. For example, a mask
                // of 6 is passed as 7, and 7 stays 7. The first argument must be a Composer.
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (Composer) obj, M.d_2.X(this.changedBits | 1));
                return Unit.INSTANCE;
            case 1:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (Composer) obj, M.d_2.X(this.changedBits | 1));
                return Unit.INSTANCE;
            case 2:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (Composer) obj, M.d_2.X(this.changedBits | 1));
                return Unit.INSTANCE;
            case 3:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (Composer) obj, M.d_2.X(this.changedBits | 1));
                return Unit.INSTANCE;
            case 4:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (Composer) obj, M.d_2.X(this.changedBits | 1));
                return Unit.INSTANCE;
            case 5:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (Composer) obj, M.d_2.X(this.changedBits | 1));
                return Unit.INSTANCE;
            case 6:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (Composer) obj, M.d_2.X(this.changedBits | 1));
                return Unit.INSTANCE;
            case 7:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (Composer) obj, M.d_2.X(this.changedBits | 1));
                return Unit.INSTANCE;
            case 8:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (Composer) obj, M.d_2.X(this.changedBits | 1));
                return Unit.INSTANCE;
            case 9:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (Composer) obj, M.d_2.X(this.changedBits | 1));
                return Unit.INSTANCE;
            case 10:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (Composer) obj, M.d_2.X(this.changedBits | 1));
                return Unit.INSTANCE;
            case 11:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (Composer) obj, M.d_2.X(this.changedBits | 1));
                return Unit.INSTANCE;
            case 12:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (Composer) obj, M.d_2.X(this.changedBits | 1));
                return Unit.INSTANCE;
            case 13:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (Composer) obj, M.d_2.X(this.changedBits | 1));
                return Unit.INSTANCE;
            case 14:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (Composer) obj, M.d_2.X(this.changedBits | 1));
                return Unit.INSTANCE;
            case 15:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (Composer) obj, M.d_2.X(this.changedBits | 1));
                return Unit.INSTANCE;
            case 16:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (Composer) obj, M.d_2.X(this.changedBits | 1));
                return Unit.INSTANCE;
            case 17:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (Composer) obj, M.d_2.X(this.changedBits | 1));
                return Unit.INSTANCE;
            case 18:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (Composer) obj, M.d_2.X(this.changedBits | 1));
                return Unit.INSTANCE;
            case 19:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (Composer) obj, M.d_2.X(this.changedBits | 1));
                return Unit.INSTANCE;
            case 20:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (Composer) obj, M.d_2.X(this.changedBits | 1));
                return Unit.INSTANCE;
            case 21:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (Composer) obj, M.d_2.X(this.changedBits | 1));
                return Unit.INSTANCE;
            case 22:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (Composer) obj, M.d_2.X(this.changedBits | 1));
                return Unit.INSTANCE;
            case 23:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (Composer) obj, M.d_2.X(this.changedBits | 1));
                return Unit.INSTANCE;
            case 24:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (Composer) obj, M.d_2.X(this.changedBits | 1));
                return Unit.INSTANCE;
            case 25:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (Composer) obj, M.d_2.X(this.changedBits | 1));
                return Unit.INSTANCE;
            case 26:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (Composer) obj, M.d_2.X(this.changedBits | 1));
                return Unit.INSTANCE;
            case 27:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (Composer) obj, M.d_2.X(this.changedBits | 1));
                return Unit.INSTANCE;
            case 28:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (Composer) obj, M.d_2.X(this.changedBits | 1));
                return Unit.INSTANCE;
            // Reached by any kind above 28 or below 0, with the same arguments as the numbered
            // cases.
            default:
                app.boosterprofile.AmountUtils.labeledItem(this.key, this.text, this.content, (Composer) obj, M.d_2.X(this.changedBits | 1));
                // The return value of labeledItem is ignored; callers always get Unit.INSTANCE.
                return Unit.INSTANCE;
        }
    }
}
