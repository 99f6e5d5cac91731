/*
 * Continuation for AccountSettingsKt.loadCertifiedAccount. On resume it saves the incoming result,
 * sets the top bit of labelBits and calls loadCertifiedAccount again with three null arguments and
 * itself. The constructor leaves the three state fields unset.
 */
package app.order;

import androidx.compose.runtime.MutableState;
import app.ui.AccountSettingsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuationCertified extends ContinuationImpl {
    public MutableState stateA;
    public MutableState stateB;
    public MutableState stateC;
    public Object result;
    public int labelBits;

    public StateContinuationCertified(Continuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return AccountSettingsKt.loadCertifiedAccount(null, null, null, this);
    }
}
