/*
 * Wraps a Function0 so that invoking this object invokes the wrapped action once and returns
 * Unit.INSTANCE. All thirty branches, ids 0 to 28 plus the default, run the same two steps, so the
 * id tells instances apart without changing what they do.
 */
package app.order;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForwardingAction implements Function0<Unit> {
    public final int $r8$classId;
    /**
     * The wrapped action's own return value is thrown away. invoke returns only Unit.INSTANCE.
     */
    public final Function0 action;

    /**
     * Any int is accepted as the id. Values outside 0 to 28 reach the default branch, which
     * behaves the same way.
     */
    public ForwardingAction(Function0 function0, int i) {
        this.$r8$classId = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Read once before the switch, so every branch calls the same captured action.
        Function0 function0 = this.action;
        // No branch catches anything, so an exception from the wrapped action leaves invoke
        // unchanged.
        switch (this.$r8$classId) {
            case 0:
                function0.invoke();
                return Unit.INSTANCE;
            case 1:
                function0.invoke();
                return Unit.INSTANCE;
            case 2:
                function0.invoke();
                return Unit.INSTANCE;
            case 3:
                function0.invoke();
                return Unit.INSTANCE;
            case 4:
                function0.invoke();
                return Unit.INSTANCE;
            case 5:
                function0.invoke();
                return Unit.INSTANCE;
            case 6:
                function0.invoke();
                return Unit.INSTANCE;
            case 7:
                function0.invoke();
                return Unit.INSTANCE;
            case 8:
                function0.invoke();
                return Unit.INSTANCE;
            case 9:
                function0.invoke();
                return Unit.INSTANCE;
            case 10:
                function0.invoke();
                return Unit.INSTANCE;
            case 11:
                function0.invoke();
                return Unit.INSTANCE;
            case 12:
                function0.invoke();
                return Unit.INSTANCE;
            case 13:
                function0.invoke();
                return Unit.INSTANCE;
            case 14:
                function0.invoke();
                return Unit.INSTANCE;
            case 15:
                function0.invoke();
                return Unit.INSTANCE;
            case 16:
                function0.invoke();
                return Unit.INSTANCE;
            case 17:
                function0.invoke();
                return Unit.INSTANCE;
            case 18:
                function0.invoke();
                return Unit.INSTANCE;
            case 19:
                function0.invoke();
                return Unit.INSTANCE;
            case 20:
                function0.invoke();
                return Unit.INSTANCE;
            case 21:
                function0.invoke();
                return Unit.INSTANCE;
            case 22:
                function0.invoke();
                return Unit.INSTANCE;
            case 23:
                function0.invoke();
                return Unit.INSTANCE;
            case 24:
                function0.invoke();
                return Unit.INSTANCE;
            case 25:
                function0.invoke();
                return Unit.INSTANCE;
            case 26:
                function0.invoke();
                return Unit.INSTANCE;
            case 27:
                function0.invoke();
                return Unit.INSTANCE;
            case 28:
                function0.invoke();
                return Unit.INSTANCE;
            // Covers ids 29 and above, negative ids and any other unmatched value.
            default:
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
