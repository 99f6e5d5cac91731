/*
 * Turns one of six button actions into a single Function0, with the id set by the constructor
 * choosing the branch in invoke. Each constructor puts its arguments into the shared fields
 * target, payload, stateA, stateB, stateC and context, in a layout that only the matching branch
 * reads back through casts. Every branch passes a two-argument lambda to Y1.w_2.r, together with
 * null, 0 and 3. Except for the e-mail branch, which can stop early, that lambda calls a task such
 * as CancelAccountTask, AcceptOrderTaskKt.AcceptOrderTask or DepositPayTaskKt.DepositPayTask with
 * the captured holders. invoke returns Unit.INSTANCE in every branch.
 */
package app.order;

import android.app.Activity;
import android.content.Context;
import androidx.compose.runtime.MutableState;
import app.api.MemberPlanItem;
import app.api.Order;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

public final class ActionSwitch implements Function0 {
    /**
     * Chooses the branch of invoke. Ids 0, 1, 3 and 5 are fixed by their own constructors, and the
     * shared constructor passes its last argument through. Any value that matches no case falls to
     * the default, deposit-pay branch.
     */
    public final int $r8$classId;
    public final Context context;
    public final MutableState stateA;
    public final MutableState stateB;
    /**
     * Typed Object because its type depends on the id: a SnapshotStateMap for id 1 and a
     * MutableState for every other constructor. invoke casts it back to match.
     */
    public final Object stateC;
    /**
     * Holds a Function0 for id 0, a CoroutineScope for id 1, a MemberPlanItem or String for ids 2
     * and 4, a MutableState for id 3 and an Activity for id 5.
     */
    public final Object payload;
    /**
     * The CoroutineScope handed to Y1.w_2.r for every id except 1. For id 1 it holds the Order
     * whose id is read.
     */
    public final Object target;

    /**
     * Id 1 puts the Order in target and the scope in payload, the reverse of the other
     * constructors. invoke reads them in that swapped order.
     */
    public ActionSwitch(Order order, CoroutineScope coroutineScope, Context context, SnapshotStateMap store, MutableState mutableState, MutableState mutableState2) {
        this.$r8$classId = 1;
        this.target = order;
        this.payload = coroutineScope;
        this.context = context;
        this.stateC = store;
        this.stateA = mutableState;
        this.stateB = mutableState2;
    }

    /**
     * Shared constructor; only ids 2 and 4 fit its field layout. Id 2 needs a MemberPlanItem
     * payload. Id 4 needs a String payload and a scope that is also a CoroutineScope, or invoke throws
     * ClassCastException.
     */
    public ActionSwitch(CoroutineScope coroutineScope, Object obj, Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.$r8$classId = i;
        this.target = coroutineScope;
        this.payload = obj;
        this.context = context;
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
    }

    /**
     * Id 0: the Function0 is stored in payload and becomes the first argument of a new
     * CancelAccountTask.
     */
    public ActionSwitch(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Function0 function0, Context context, CoroutineScope scope) {
        this.$r8$classId = 0;
        this.target = scope;
        this.payload = function0;
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
        this.context = context;
    }

    /**
     * Id 3: stateA must hold a String e-mail, because invoke casts its value to String before the
     * '@' check.
     */
    public ActionSwitch(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, Context context, MutableState mutableState3, MutableState mutableState4) {
        this.$r8$classId = 3;
        this.target = coroutineScope;
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.context = context;
        this.stateC = mutableState3;
        this.payload = mutableState4;
    }

    /**
     * Id 5: the Activity is kept in payload and passed to DepositPayTaskKt.DepositPayTask.
     */
    public ActionSwitch(CoroutineScope coroutineScope, Context context, MutableState mutableState, Activity activity, MutableState mutableState2, MutableState mutableState3) {
        this.$r8$classId = 5;
        this.target = coroutineScope;
        this.context = context;
        this.stateA = mutableState;
        this.payload = activity;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                Y1.w_2.r((CoroutineScope) this.target, null, 0, (Function2) (s, c) -> new CancelAccountTask((Function0) this.payload, this.stateA, this.stateB, (MutableState) this.stateC, this.context).execute((Continuation) c), 3);
                return Unit.INSTANCE;
            case 1:
                // The Order id is read in invoke, before the lambda is built, so the lambda
                // captures a plain int rather than the Order.
                int id = ((Order) this.target).getId();
                Y1.w_2.r((CoroutineScope) this.payload, null, 0, (Function2) (s, c) -> AcceptOrderTaskKt.AcceptOrderTask(id, this.context, (SnapshotStateMap) this.stateC, this.stateA, this.stateB, (Continuation) c), 3);
                return Unit.INSTANCE;
            case 2:
                // For ids 2 and 4 the payload cast happens inside the lambda, so a wrong payload
                // type fails only when that lambda runs, not during invoke itself.
                Y1.w_2.r((CoroutineScope) this.target, null, 0, (Function2) (s, c) -> PlaceOrderActionKt.PlaceOrderAction((MemberPlanItem) this.payload, this.context, this.stateA, this.stateB, (MutableState) this.stateC, (Continuation) c), 3);
                return Unit.INSTANCE;
            case 3:
                MutableState emailState = this.stateA;
                // only a basic "@" check before submitting the e-mail
                if (!StringsKt.contains((String) emailState.getValue(), "@", false)) {
                    // Input without an '@' writes an error message into stateB and starts no task.
                    // For example, a value of "abc" stops here.
                    this.stateB.setValue("请输入正确的邮箱");
                } else {
                    Y1.w_2.r((CoroutineScope) this.target, null, 0, (Function2) (s, c) -> VerifyEmailCoroutineKt.verifyEmailCoroutine((MutableState) this.stateC, emailState, (MutableState) this.payload, this.context, (Continuation) c), 3);
                }
                return Unit.INSTANCE;
            case 4:
                Y1.w_2.r((CoroutineScope) this.target, null, 0, (Function2) (s, c) -> new EmploymentTypeTask((String) this.payload, this.context, this.stateA, this.stateB, (MutableState) this.stateC).execute((Continuation) c), 3);
                return Unit.INSTANCE;
            default:
                // Serves id 5 and any other id not matched above.
                Y1.w_2.r((CoroutineScope) this.target, null, 0, (Function2) (s, c) -> DepositPayTaskKt.DepositPayTask(this.context, this.stateA, (Activity) this.payload, this.stateB, (MutableState) this.stateC, (Continuation) c), 3);
                return Unit.INSTANCE;
        }
    }
}
