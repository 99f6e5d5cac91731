/*
 * Checks form input held in MutableState fields and, when it passes, launches a coroutine in the
 * stored scope; otherwise it shows a toast. Kind 0 checks a price, a description and a name and
 * starts PostSubmitter's submit; any other kind checks that a player and a gift are chosen and
 * starts RegisterAction. The same ten states are handed on, so what each one holds is set by the
 * constructor's argument order, not by the field names.
 */
package app.order;

import android.content.Context;
import android.widget.Toast;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class SubmitForm implements Function0 {
    public final int kind;
    public final Context context;
    public final CoroutineScope scope;
    public final MutableState stateG;
    /**
     * Despite its name, only kind 0 reads this as a price String; other kinds read it as a
     * GiftPlayer, and likewise descState holds a GiftProductItem outside kind 0.
     */
    public final MutableState priceState;
    public final MutableState descState;
    public final MutableState stateI;
    public final MutableState nameState;
    public final MutableState stateK;
    public final MutableState stateJ;
    public final MutableState stateH;

    /**
     * Arguments map to fields in the order priceState, descState, nameState, then stateG through
     * stateK; the kind comes last.
     */
    public SubmitForm(Context context, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, int i) {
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
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Double parsed = StringsKt.toDoubleOrNull((String) this.priceState.getValue());
                // A null result from toDoubleOrNull becomes 0.0, which then fails the positive-price
                // test and shows the toast.
                double doubleValue = parsed != null ? parsed.doubleValue() : 0.0d;
                MutableState mutableState = this.descState;
                boolean h0 = X1.h_2.h0((String) mutableState.getValue());
                Context context = this.context;
                MutableState mutableState2 = this.nameState;
                // All three tests must pass: with h0 false for both description and name, price
                // text "12.5" launches, while "0", "-3" or "abc" shows the toast.
                if (!h0 && !X1.h_2.h0((String) mutableState2.getValue()) && !(doubleValue <= 0.0d)) {
                    MutableState mutableState3 = this.priceState;
                    MutableState mutableState4 = this.stateK;
                    MutableState mutableState5 = this.stateI;
                    MutableState mutableState6 = this.stateH;
                    MutableState mutableState7 = this.stateJ;
                    // The parsed price goes in as a double and the price text state is passed
                    // separately; the argument order is G, H, description, name, I, price, J, K.
                    PostSubmitter postSubmitter = new PostSubmitter(doubleValue, this.context, this.stateG, mutableState6, mutableState, mutableState2, mutableState5, mutableState3, mutableState7, mutableState4);
                    Y1.w_2.r(this.scope, null, 0, (Function2) (s, c) -> postSubmitter.submit((Continuation) c), 3);
                } else {
                    Toast.makeText(context, "任务、描述、价格都要填", Toast.LENGTH_SHORT).show();
                }
                return unit;
            default:
                // These casts throw ClassCastException if the states hold other types; null is
                // allowed and handled below.
                app.api.GiftPlayer giftPlayer = (app.api.GiftPlayer) this.priceState.getValue();
                app.api.GiftProductItem giftProductItem = (app.api.GiftProductItem) this.descState.getValue();
                Context context2 = this.context;
                // The player is checked before the gift, so with neither chosen only the player
                // toast appears.
                if (giftPlayer == null) {
                    Toast.makeText(context2, "先选打手", Toast.LENGTH_SHORT).show();
                } else if (giftProductItem == null) {
                    Toast.makeText(context2, "先选礼物", Toast.LENGTH_SHORT).show();
                } else {
                    MutableState mutableState8 = this.nameState;
                    MutableState mutableState9 = this.stateG;
                    MutableState mutableState10 = this.stateH;
                    MutableState mutableState11 = this.stateI;
                    MutableState mutableState12 = this.stateK;
                    MutableState mutableState13 = this.stateJ;
                    // The chosen player and gift are read once and captured here, so later changes
                    // to those states do not affect this registration.
                    Function2 registerAction = (s, c) -> RegisterActionKt.RegisterAction(giftPlayer, giftProductItem, context2, mutableState8, mutableState9, mutableState10, mutableState11, mutableState13, mutableState12, (Continuation) c);
                    Y1.w_2.r(this.scope, null, 0, registerAction, 3);
                }
                return unit;
        }
    }
}
