/*
 * Holds the suspended state of AmountUtils.loadAccountInfo: five MutableState holders, a step
 * label and the last result. On each resume it stores the result and calls loadAccountInfo again
 * with this object.
 */
package app.order;

import androidx.compose.runtime.MutableState;
import app.boosterprofile.AmountUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public MutableState stateA;
    public MutableState stateB;
    public MutableState stateC;
    public MutableState stateD;
    public MutableState stateE;
    public int label;
    public Object result;
    public StateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit with OR keeps the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return AmountUtils.loadAccountInfo(null, null, null, null, this);
    }
}
