/*
 * Kotlin continuation for the suspending DisputeScreens.loadTitleAndList. result and label carry
 * the resumed value and the resume point, and the three MutableState fields keep values across a
 * suspension. invokeSuspend stores the result, flags label, then re-enters loadTitleAndList with
 * itself as the continuation.
 */
package app.order;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.compose.runtime.MutableState;
import app.custom.DisputeScreens;

public final class SuspendStateHolder extends ContinuationImpl {
    public Object result;
    public int label;
    public MutableState stateOne;
    public MutableState stateThree;
    public MutableState stateTwo;

    public SuspendStateHolder(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks that the call is resuming
        this.label |= Integer.MIN_VALUE;
        return DisputeScreens.loadTitleAndList(null, null, null, this);
    }
}
