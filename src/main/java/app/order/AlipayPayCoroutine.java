/*
 * Runs one payment request through the Alipay SDK's PayTask for the given activity and order
 * string, as a coroutine body that never suspends. create copies the activity and order string
 * into a new instance and keeps the value it receives in authInfo. invoke builds that instance and
 * runs invokeSuspend at once.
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

// 支付宝支付
public final class AlipayPayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object authInfo;
    public final Activity activity;
    public final String orderInfo;

    public AlipayPayCoroutine(Activity activity, String orderInfo, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        AlipayPayCoroutine coroutine = new AlipayPayCoroutine(activity, orderInfo, completion);
        // authInfo holds whatever create receives, which invoke passes in as the CoroutineScope.
        coroutine.authInfo = value;
        return coroutine;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((AlipayPayCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.authInfo;
        Activity activity = this.activity;
        String orderInfo = this.orderInfo;
        Object value;
        try {
            // Any Throwable from building PayTask or from payV2 is caught and wrapped, then turned
            // into a null return below, so callers see null rather than an exception.
            value = new PayTask(activity).payV2(orderInfo, true);
        } catch (Throwable e) {
            value = ResultKt.createFailure(e);
        }
        if (value instanceof Result.Failure) return null;
        return value;
    }
}
