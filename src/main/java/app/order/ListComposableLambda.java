/*
 * Adapts WorkbenchScreens.showWorkScreen to a Function2 of Composer and Integer. It captures the
 * item list, an action callback, a content lambda, a per-item callback, a changed mask and a
 * selector. On invoke it forwards the four captured values in that order, plus the composer and
 * the adjusted mask, and returns Unit.
 */
package app.order;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListComposableLambda implements Function2 {
    /**
     * Raw ArrayList handed to showWorkScreen as it is. This class never reads or changes it.
     */
    public final ArrayList items;
    public final Function2 content;
    public final Function0 onAction;
    public final Function1 onItem;
    public final int changed;
    public final int renderId;

    /**
     * The constructor takes the Function0 before the Function2, and these are stored as onAction
     * and content. The changed mask comes before the selector.
     */
    public ListComposableLambda(ArrayList arrayList, Function0 function0, Function2 function2, Function1 function1, int n, int n2) {
        this.renderId = n2;
        this.items = arrayList;
        this.onAction = function0;
        this.content = function2;
        this.onItem = function1;
        this.changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n;
        Object object3 = object;
        // Id 0 and every other id make the same call, so the selector does not change what is
        // drawn.
        switch (this.renderId) {
            case 0: {
                Composer composer = (Composer)object3;
                ((Integer)object2).getClass();
                // Bit 0 is set on the stored mask and then adjusted by updateChangedFlags before
                // it is forwarded.
                n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WorkbenchScreens.showWorkScreen(this.items, this.onAction, this.content, this.onItem, composer, n);
                break;
            }
            default: {
                Composer composer = (Composer)object3;
                ((Integer)object2).getClass();
                n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WorkbenchScreens.showWorkScreen(this.items, this.onAction, this.content, this.onItem, composer, n);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
