/*
 * Wraps one AmountUtils.ActionDialog call as a function that takes a Composer and a changed value,
 * so the dialog can be drawn again with the session, title and action captured at construction.
 * invoke unboxes the incoming changed value and does not use it. Instead it sets the lowest bit of
 * the stored changedBits, passes that through M.d_2.X and hands the result to ActionDialog as its
 * last argument. Every branch of the switch makes the same call, so kind never changes what is
 * drawn.
 */
package app.order;

import androidx.compose.runtime.Composer;
import app.api.UserProfile;
import app.boosterprofile.AmountUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionDialogLambda implements Function2 {
    /**
     * Selects a branch in invoke. Values 0 to 9 each have a case and any other value falls to
     * default, but all eleven paths run identical code.
     */
    public final int kind;
    public final UserProfile session;
    public final String title;
    public final Function0 onAction;
    /**
     * Changed flags stored from the creating call. invoke ORs in 1 before use, so 4 becomes 5 and
     * 5 stays 5.
     */
    public final int changedBits;

    public ActionDialogLambda(UserProfile session, String title, Function0 onAction, int changedBits, int kind) {
        this.kind = kind;
        this.session = session;
        this.title = title;
        this.onAction = onAction;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The cast of changedArg to Integer runs before this switch, so a non-Integer second
        // argument throws ClassCastException even though its value is dropped.
        switch (kind) {
            case 0: { int updated = M.d_2.X(this.changedBits | 1);
        AmountUtils.ActionDialog((UserProfile) this.session, this.title, (Function0) this.onAction, composer, updated);
        return Unit.INSTANCE; }
            case 1: { int updated = M.d_2.X(this.changedBits | 1);
        AmountUtils.ActionDialog((UserProfile) this.session, this.title, (Function0) this.onAction, composer, updated);
        return Unit.INSTANCE; }
            case 2: { int updated = M.d_2.X(this.changedBits | 1);
        AmountUtils.ActionDialog((UserProfile) this.session, this.title, (Function0) this.onAction, composer, updated);
        return Unit.INSTANCE; }
            case 3: { int updated = M.d_2.X(this.changedBits | 1);
        AmountUtils.ActionDialog((UserProfile) this.session, this.title, (Function0) this.onAction, composer, updated);
        return Unit.INSTANCE; }
            case 4: { int updated = M.d_2.X(this.changedBits | 1);
        AmountUtils.ActionDialog((UserProfile) this.session, this.title, (Function0) this.onAction, composer, updated);
        return Unit.INSTANCE; }
            case 5: { int updated = M.d_2.X(this.changedBits | 1);
        AmountUtils.ActionDialog((UserProfile) this.session, this.title, (Function0) this.onAction, composer, updated);
        return Unit.INSTANCE; }
            case 6: { int updated = M.d_2.X(this.changedBits | 1);
        AmountUtils.ActionDialog((UserProfile) this.session, this.title, (Function0) this.onAction, composer, updated);
        return Unit.INSTANCE; }
            case 7: { int updated = M.d_2.X(this.changedBits | 1);
        AmountUtils.ActionDialog((UserProfile) this.session, this.title, (Function0) this.onAction, composer, updated);
        return Unit.INSTANCE; }
            case 8: { int updated = M.d_2.X(this.changedBits | 1);
        AmountUtils.ActionDialog((UserProfile) this.session, this.title, (Function0) this.onAction, composer, updated);
        return Unit.INSTANCE; }
            case 9: { int updated = M.d_2.X(this.changedBits | 1);
        AmountUtils.ActionDialog((UserProfile) this.session, this.title, (Function0) this.onAction, composer, updated);
        return Unit.INSTANCE; }
        default: int updatedBits = M.d_2.X(this.changedBits | 1);
        AmountUtils.ActionDialog((UserProfile) this.session, this.title, (Function0) this.onAction, composer, updatedBits);
        return Unit.INSTANCE; }
    }
}
