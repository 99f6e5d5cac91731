/*
 * Holds the suspended state of AmountUtils.loadPrices: two MutableState holders, a step label and
 * the last result. On each resume it stores the result and calls loadPrices again, passing this
 * object.
 */
package app.order;

import androidx.compose.runtime.MutableState;
import app.boosterprofile.AmountUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActionContinuation extends ContinuationImpl {
    public MutableState stateHolderA;
    public MutableState stateHolderB;
    public int label;
    public Object result;
    public ActionContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so any lower bits already in label
        // are kept.
        this.label |= Integer.MIN_VALUE;
        return AmountUtils.loadPrices(null, null, this);
    }
}
