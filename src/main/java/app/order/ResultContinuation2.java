/*
 * The continuation that AmountUtils.fetchAmount is re-entered with. invokeSuspend stores the
 * resumed value, sets the top bit of label and calls fetchAmount with null for both arguments and
 * itself. Any state needed on resumption therefore travels in L$0, L$1 and label.
 */
package app.order;

import androidx.compose.runtime.MutableState;
import app.boosterprofile.AmountUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation2 extends ContinuationImpl {
    public MutableState L$0;
    public MutableState L$1;
    public Object result;
    public int label;

    public ResultContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps the low bits of label. For example, 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return AmountUtils.fetchAmount(null, null, this);
    }
}
