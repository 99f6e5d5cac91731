/*
 * Re-runs one of two composables, DisputeContent or AmountInput, with arguments captured at
 * construction. The constructor used fixes kind, and invoke switches on kind to cast the shared
 * Object fields back to the types that branch needs, then passes the composer and a changed value
 * built from the captured flags.
 */
package app.order;

import androidx.compose.runtime.Composer;
import app.boosterprofile.AmountUtils;
import app.dispute.DisputeScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.api.UserProfile;
import kotlin.jvm.functions.Function1;

public final class ComposableCallLambda implements Function2 {
    public final Function0 call;
    public final Function1 callFuncTwo;
    // kind 0: a Function0 callback; kind 1: an Integer value
    public final Object call2;
    public final int flags;
    // 0: dispute content, 1: amount input
    public final int kind;
    public final String string;
    // kind 0: the UserProfile; kind 1: a String
    public final Object string2;

    /**
     * Dispute variant, kind 0. It stores the UserProfile in string2 and the second callback in
     * call2, so the casts in case 0 hold.
     */
    public ComposableCallLambda(UserProfile userProfile, Function0 call, Function1 callFuncTwo, String string, Function0 call2, int flags) {
        this.kind = 0;
        this.string2 = userProfile;
        this.call = call;
        this.callFuncTwo = callFuncTwo;
        this.string = string;
        this.call2 = call2;
        this.flags = flags;
    }

    /**
     * Amount variant, kind 1. It stores a String in string2 and an Integer in call2, which the
     * default branch reads back.
     */
    public ComposableCallLambda(String string, String string2, Integer call2, Function0 call, Function1 callFuncTwo, int flags) {
        this.kind = 1;
        this.string = string;
        this.string2 = string2;
        this.call2 = call2;
        this.call = call;
        this.callFuncTwo = callFuncTwo;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The changed argument comes from the captured flags with bit 0 forced on, so
                // flags 4 becomes 5 before M.d_2.X.
                int changed = M.d_2.X(this.flags | 1);
                String string = this.string;
                DisputeScreensKt.DisputeContent((UserProfile) this.string2, this.call, this.callFuncTwo, string, (Function0) this.call2, composer, changed);
                return Unit.INSTANCE;
            }
            // Reached for kind 1, the only other value a constructor sets.
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = M.d_2.X(this.flags | 1);
                AmountUtils.AmountInput(this.string, (String) this.string2, (Integer) this.call2, this.call, this.callFuncTwo, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
