/*
 * Runs a blocking PayTask.payV2 call as a coroutine body. invoke builds a fresh instance through
 * create and then runs invokeSuspend, which calls payV2 with the captured Activity and order
 * string and returns its result. A Throwable from payV2 is caught and turned into a null return,
 * so callers see null for a failed call instead of an exception.
 */
package app.order;

import android.app.Activity;
import com.alipay.sdk.app.PayTask;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives the CoroutineScope that invoke passes to create.
     */
    public Object result;
    public final Activity activity;
    public final String orderInfo;

    public PayCoroutine(Activity activity, String orderInfo, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        PayCoroutine payCoroutine = new PayCoroutine(this.activity, this.orderInfo, continuation);
        // Each invoke works on its own new instance, so this field is never shared between runs.
        payCoroutine.result = obj;
        return payCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PayCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object payResult;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the body was resumed with a failure, before any payment call is made.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.result;
        Activity activity = this.activity;
        String orderInfo = this.orderInfo;
        try {
            // Runs on whatever thread executes this body. The body never returns
            // COROUTINE_SUSPENDED, so the whole call finishes before invokeSuspend returns.
            payResult = new PayTask(activity).payV2(orderInfo, true);
        } catch (Throwable th) {
            payResult = ResultKt.createFailure(th);
        }
        // createFailure wraps the Throwable in Result.Failure, which this instanceof check maps to
        // null.
        return payResult instanceof Result.Failure ? null : payResult;
    }
}
