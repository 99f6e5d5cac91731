package app.order;

import android.content.Context;
import android.widget.Toast;

/**
 * Kind 0 validates a priced post, and any other kind validates a gift. The same state fields hold
 * different things per kind; for example, priceState holds a price string for kind 0 but an
 * app.api.GiftPlayer otherwise.
 */
public final class SubmitForm implements P1.a_2 {
    public final int kind;
    public final Context context;
    public final Y1.v_2 scope;
    public final M.g0_2 stateG;
    public final M.g0_2 priceState;
    public final M.g0_2 descState;
    public final M.g0_2 stateI;
    public final M.g0_2 nameState;
    public final M.g0_2 stateK;
    public final M.g0_2 stateJ;
    public final M.g0_2 stateH;

    public SubmitForm(Context context, Y1.v_2 coroutineScope, M.g0_2 mutableState, M.g0_2 mutableState2, M.g0_2 mutableState3, M.g0_2 mutableState4, M.g0_2 mutableState5, M.g0_2 mutableState6, M.g0_2 mutableState7, M.g0_2 mutableState8, int i) {
        this.kind = i;
        this.context = context;
        this.scope = coroutineScope;
        this.priceState = mutableState;
        this.descState = mutableState2;
        this.nameState = mutableState3;
        this.stateG = mutableState4;
        this.stateH = mutableState5;
        this.stateI = mutableState6;
        this.stateJ = mutableState7;
        this.stateK = mutableState8;
    }

    @Override // P1.a_2
    public final Object invoke() {
        C1.o_2 unit = C1.o_2.a;
        switch (this.kind) {
            case 0:
                Double parsed = X1.n_2.M((String) this.priceState.getValue());
                // A null result from X1.n_2.M becomes 0.0, which then fails the positive-price
                // test and shows the toast.
                double doubleValue = parsed != null ? parsed.doubleValue() : 0.0d;
                M.g0_2 mutableState = this.descState;
                boolean h0 = X1.h_2.h0((String) mutableState.getValue());
                Context context = this.context;
                M.g0_2 mutableState2 = this.nameState;
                // All three conditions must hold: the text in descState and in nameState must both
                // make h0 false, and the price must be above zero.
                if (!h0 && !X1.h_2.h0((String) mutableState2.getValue()) && !(doubleValue <= 0.0d)) {
                    M.g0_2 mutableState3 = this.priceState;
                    M.g0_2 mutableState4 = this.stateK;
                    M.g0_2 mutableState5 = this.stateI;
                    M.g0_2 mutableState6 = this.stateH;
                    M.g0_2 mutableState7 = this.stateJ;
                    PostSubmitter postSubmitter = new PostSubmitter(doubleValue, this.context, this.stateG, mutableState6, mutableState, mutableState2, mutableState5, mutableState3, mutableState7, mutableState4, null);
                    Y1.w_2.r(this.scope, null, 0, postSubmitter, 3);
                } else {
                    // The toast says the task, the description and the price are all required.
                    Toast.makeText(context, "任务、描述、价格都要填", 0).show();
                }
                return unit;
            default:
                app.api.GiftPlayer giftPlayer = (app.api.GiftPlayer) this.priceState.getValue();
                app.api.GiftProductItem giftProductItem = (app.api.GiftProductItem) this.descState.getValue();
                Context context2 = this.context;
                // The player is checked first, so when both are missing only the player toast
                // appears.
                if (giftPlayer == null) {
                    Toast.makeText(context2, "先选打手", 0).show();
                } else if (giftProductItem == null) {
                    Toast.makeText(context2, "先选礼物", 0).show();
                } else {
                    M.g0_2 mutableState8 = this.nameState;
                    M.g0_2 mutableState9 = this.stateG;
                    M.g0_2 mutableState10 = this.stateH;
                    M.g0_2 mutableState11 = this.stateI;
                    M.g0_2 mutableState12 = this.stateK;
                    M.g0_2 mutableState13 = this.stateJ;
                    RegisterAction registerAction = new RegisterAction(giftPlayer, giftProductItem, context2, mutableState8, mutableState9, mutableState10, mutableState11, mutableState13, mutableState12, null);
                    Y1.w_2.r(this.scope, null, 0, registerAction, 3);
                }
                return unit;
        }
    }
}
