/*
 * The flow runs from create to invokeSuspend. create makes a fresh loader from the captured route
 * and state. invoke builds one and runs its invokeSuspend directly, always returning Unit. The
 * body parses the route, scans the catalog once and writes orderState only for a well-formed
 * route.
 */
package app.order;

import androidx.compose.runtime.MutableState;
import app.api.DemoCatalog;
import app.api.Order;
import java.util.Iterator;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that resolves an "/order/<id>" route against the demo catalog's orders and stores the
 * matching order in orderState.
 */
public final class OrderIdLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String route;
    public final MutableState orderState;
    /**
     * The arity passed to SuspendLambda is 2, matching invoke's scope and continuation parameters.
     */
    public OrderIdLoader(String string2, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.route = string2;
        this.orderState = mutableState;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Copies only the route and the state, so every launch starts from a new loader.
        return new OrderIdLoader(this.route, this.orderState, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CoroutineScope coroutineScope = (CoroutineScope)object;
        Continuation continuation = (Continuation)object2;
        OrderIdLoader loader = (OrderIdLoader)this.create(coroutineScope, continuation);
        Unit object3 = Unit.INSTANCE;
        loader.invokeSuspend(object3);
        return object3;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object object2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in as the resume value is rethrown before any parsing.
        ResultKt.throwOnFailure(object);
        String title = this.route;
        // Examples: "/order/42" yields "42" and then 42. "/orders" has no "/order/", so
        // substringAfter returns the whole string and toIntOrNull gives null. "/order/abc" also
        // gives null.
        Integer n = StringsKt.toIntOrNull(StringsKt.substringAfter(title, "/order/", title));
        // Both tests must pass. "x/order/7" parses to 7 but fails startsWith, so orderState is
        // left untouched.
        if (StringsKt.startsWith(title, "/order/", false) && n != null) {
            Iterator iterator = ((List)DemoCatalog.allOrders.getValue()).iterator();
            Order order;
            // Linear scan that stops at the first order whose id matches. When the list runs out,
            // order is set to null.
            do {
                if (!iterator.hasNext()) {
                    order = null;
                    break;
                }
                order = (Order)iterator.next();
            } while (order.getId() != n.intValue());
            // If no order has the id, this writes null and clears whatever order was shown before.
            this.orderState.setValue(order);
        }
        return Unit.INSTANCE;
    }
}
