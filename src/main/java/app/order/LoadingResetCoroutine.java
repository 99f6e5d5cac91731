/*
 * Coroutine body that sets loadingState to false and finishes without suspending. invoke makes a
 * fresh instance through create, runs invokeSuspend directly and returns Unit whatever that call
 * returns.
 */
package app.order;

import androidx.compose.runtime.MutableState;
import app.api.UserProfile;
import app.api.UserRole;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// 将 loading 状态重置为 false
public final class LoadingResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserProfile session;
    public final MutableState loadingState;

    public LoadingResetCoroutine(UserProfile session, MutableState loadingState, Continuation completion) {
        super(2, completion);
        this.session = session;
        this.loadingState = loadingState;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // The value argument is dropped; only the captured session and state are carried into the
        // new instance.
        return new LoadingResetCoroutine(this.session, this.loadingState, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        LoadingResetCoroutine createdCoroutine = (LoadingResetCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        createdCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed result is a failure, so a failed resume never reaches the
        // state write.
        ResultKt.throwOnFailure(result);
        // getClass on a null session throws NullPointerException, so a missing session stops the
        // coroutine before loadingState changes.
        this.session.getClass();
        UserRole userRole = UserRole.CUSTOMER;
        Boolean value = Boolean.FALSE;
        ((MutableState) this.loadingState).setValue(value);
        return Unit.INSTANCE;
    }
}
