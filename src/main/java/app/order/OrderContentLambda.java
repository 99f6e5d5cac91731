/*
 * Stores every argument of one AccountSettingsKt.CustomerHome call plus two changed-flag words, in
 * the Composer-and-changed function shape, so the screen can be redrawn with the same inputs.
 * invoke unboxes and discards its own changed value. It then derives both words through M.d_2.X
 * and passes them as the last two arguments, after the Composer.
 */
package app.order;

import androidx.compose.runtime.Composer;
import app.api.UserProfile;
import app.ui.AccountSettingsKt;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Replays one CustomerHome call with the nineteen values captured at construction. Field order
 * follows that call's parameter order, so adding or reordering a parameter means changing the
 * constructor, the fields and the call together.
 */
public final class OrderContentLambda implements Function2 {
    public final UserProfile session;
    public final int pageCount;
    public final Function0 onDismiss;
    public final List items;
    public final Map options;
    public final List filters;
    /**
     * Kept as a primitive double, so no null price can reach CustomerHome.
     */
    public final double price;
    public final int quantity;
    public final int sortMode;
    public final int flags;
    public final List tags;
    public final Function1 onSelect;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onBack;
    public final Function1 onChange;
    public final Function0 onRetry;
    public final boolean enabled;
    public final Function0 onClose;
    /**
     * Only this first word gets bit 0 set before M.d_2.X; for example 0 becomes 1 and 8 becomes 9.
     */
    public final int changedBits;
    /**
     * Passed to M.d_2.X without any OR, so its bit 0 reaches that call exactly as stored.
     */
    public final int changedBits2;

    public OrderContentLambda(UserProfile session, int pageCount, Function0 onDismiss, List items, Map options, List filters, double price, int quantity, int sortMode, int flags, List tags, Function1 onSelect, Function0 onConfirm, Function0 onCancel, Function0 onBack, Function1 onChange, Function0 onRetry, boolean enabled, Function0 onClose, int changedBits, int changedBits2) {
        this.session = session;
        this.pageCount = pageCount;
        this.onDismiss = onDismiss;
        this.items = items;
        this.options = options;
        this.filters = filters;
        this.price = price;
        this.quantity = quantity;
        this.sortMode = sortMode;
        this.flags = flags;
        this.tags = tags;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onBack = onBack;
        this.onChange = onChange;
        this.onRetry = onRetry;
        this.enabled = enabled;
        this.onClose = onClose;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updatedBits = M.d_2.X(this.changedBits | 1);
        int updatedBits2 = M.d_2.X(this.changedBits2);
        // pageCount, price, quantity, sortMode, flags and enabled go in as primitives. The
        // Composer follows onClose, and the two derived words come last in first-then-second
        // order.
        AccountSettingsKt.CustomerHome((UserProfile) this.session, this.pageCount, (Function0) this.onDismiss, (List) this.items, (Map) this.options, (List) this.filters, this.price, this.quantity, this.sortMode, this.flags, (List) this.tags, (Function1) this.onSelect, (Function0) this.onConfirm, (Function0) this.onCancel, (Function0) this.onBack, (Function1) this.onChange, (Function0) this.onRetry, this.enabled, (Function0) this.onClose, composer, updatedBits, updatedBits2);
        return Unit.INSTANCE;
    }
}
