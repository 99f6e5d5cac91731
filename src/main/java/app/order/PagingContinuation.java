/*
 * Continuation for AccountSettingsKt.pollVerification. On resume it stores the incoming result,
 * sets the top bit of labelBits (making it negative) and re-enters pollVerification with null as
 * its first argument and this object as the continuation.
 */
package app.order;

import androidx.compose.runtime.MutableState;
import app.ui.AccountSettingsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagingContinuation extends ContinuationImpl {
    public MutableState state;
    public int pageIndex;
    public int pageCount;
    public Object result;
    public int labelBits;

    public PagingContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return AccountSettingsKt.pollVerification(null, this);
    }
}
