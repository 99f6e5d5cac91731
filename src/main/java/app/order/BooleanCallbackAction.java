/*
 * Adapts a Boolean callback into a no-argument action. Ids 0 and 1 call it with true, every other
 * id calls it with false, and invoke returns Unit.INSTANCE.
 */
package app.order;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAction implements Function0 {
    public final int $r8$classId;
    public final Function1 callback;

    public BooleanCallbackAction(int i, Function1 function1) {
        this.$r8$classId = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            // Any id other than 0 or 1, including negative ids, reports false.
            default:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
