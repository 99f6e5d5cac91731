/*
 * Holds the suspended state of CheckoutScreens.refreshLists: four MutableState holders, a step
 * label and the last result. Each resume records the result and calls refreshLists again with this
 * object.
 */
package app.order;

import androidx.compose.runtime.MutableState;
import app.boosterprofile.CheckoutScreens;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshListsContinuation extends ContinuationImpl {
    public MutableState stateA;
    public MutableState stateB;
    public MutableState stateC;
    public MutableState stateD;
    public int label;
    public Object result;
    public RefreshListsContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // ORing in Integer.MIN_VALUE sets only the sign bit of label and leaves the lower bits as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return CheckoutScreens.refreshLists(null, null, null, null, this);
    }
}
