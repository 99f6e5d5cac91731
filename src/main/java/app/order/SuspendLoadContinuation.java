/*
 * Keeps the saved states and resume point for AccountSettingsKt.loadAccountInfo while it is
 * suspended, and re-enters it with this object when resumed.
 */
package app.order;

import app.ui.AccountSettingsKt;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLoadContinuation extends ContinuationImpl {
    public MutableState firstState;
    public int label;
    public MutableState secondState;
    public Object result;

    public SuspendLoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 while keeping the resume point in the low bits: label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return AccountSettingsKt.loadAccountInfo(null, null, this);
    }
}
