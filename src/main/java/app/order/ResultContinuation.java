/*
 * Carries a suspended call's result and resume point back into SearchLoaderKt.searchItems, which
 * is re-entered with this object.
 */
package app.order;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the saved locals and resume point for searchItems (SearchLoader.kt) between suspensions.
 */
public final class ResultContinuation extends ContinuationImpl {
    public MutableState firstState;
    public int label;
    public MutableState secondState;
    public Object result;

    public ResultContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit 31 is set and the low bits are kept: label 1 becomes -2147483647, with the resume
        // point still in the low bits.
        this.label |= Integer.MIN_VALUE;
        return SearchLoaderKt.searchItems(null, null, null, this);
    }
}
