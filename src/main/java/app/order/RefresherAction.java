package app.order;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// 无参回调：kind 区分变体
public final class RefresherAction implements Function0 {
    /**
     * Every kind, inside or outside 0 to 7, calls Y on the same refresher. The kind field has no
     * effect on behaviour.
     */
    public final int kind;
    public final d.h_2 refresher;

    public RefresherAction(d.h_2 refresher, int kind) {
        this.kind = kind;
        this.refresher = refresher;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: refresher.Y(); return Unit.INSTANCE;
            case 1: refresher.Y(); return Unit.INSTANCE;
            case 2: refresher.Y(); return Unit.INSTANCE;
            case 3: refresher.Y(); return Unit.INSTANCE;
            case 4: refresher.Y(); return Unit.INSTANCE;
            case 5: refresher.Y(); return Unit.INSTANCE;
            case 6: refresher.Y(); return Unit.INSTANCE;
            case 7: refresher.Y(); return Unit.INSTANCE;
        default: refresher.Y(); return Unit.INSTANCE; }
    }
}
