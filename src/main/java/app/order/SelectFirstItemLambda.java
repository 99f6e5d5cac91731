/*
 * Runs as a coroutine body that keeps a selection valid against the current PriceBook. When the
 * selected string is missing from the book's games list, it selects the first game and resets
 * listState to 0. It finishes without suspending, and invoke runs invokeSuspend directly and
 * returns Unit.
 */
package app.order;

import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.api.PriceBook;

public final class SelectFirstItemLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState selectedState;
    public final MutableState stateA;
    public final MutableState listState;

    public SelectFirstItemLambda(MutableState stateA, MutableState selectedState, MutableState listState, Continuation continuation) {
        super(2, continuation);
        this.stateA = stateA;
        this.selectedState = selectedState;
        this.listState = listState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets a fresh instance that shares the same three states, so runs keep no data
        // of their own.
        return new SelectFirstItemLambda(this.stateA, this.selectedState, this.listState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SelectFirstItemLambda selectFirstItemLambda = (SelectFirstItemLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        selectFirstItemLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any state is touched.
        ResultKt.throwOnFailure(result);
        PriceBook priceBook = (PriceBook) this.stateA.getValue();
        // A null PriceBook or an empty games list leaves both states unchanged.
        if (priceBook != null) {
            ArrayList list = priceBook.games;
            if (!list.isEmpty()) {
                MutableState mutableState = this.selectedState;
                // Fall back to the first entry when the current selection is no longer offered
                if (!list.contains((String) mutableState.getValue())) {
                    // For games [a, b] and selection c, the selection becomes a and listState
                    // becomes 0; with selection b, nothing changes.
                    mutableState.setValue((String) CollectionsKt.first(list));
                    this.listState.setValue(0);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
