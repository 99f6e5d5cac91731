package app.order;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.activity.compose.ManagedActivityResultLauncher;

// 无参回调：kind 区分变体
public final class RefresherAction implements Function0 {
    /**
     * Every kind, inside or outside 0 to 7, calls Y on the same refresher. The kind field has no
     * effect on behaviour.
     */
    public final int kind;
    public final ManagedActivityResultLauncher refresher;

    public RefresherAction(ManagedActivityResultLauncher refresher, int kind) {
        this.kind = kind;
        this.refresher = refresher;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: refresher.launch("image/*"); return Unit.INSTANCE;
            case 1: refresher.launch("image/*"); return Unit.INSTANCE;
            case 2: refresher.launch("image/*"); return Unit.INSTANCE;
            case 3: refresher.launch("image/*"); return Unit.INSTANCE;
            case 4: refresher.launch("image/*"); return Unit.INSTANCE;
            case 5: refresher.launch("image/*"); return Unit.INSTANCE;
            case 6: refresher.launch("image/*"); return Unit.INSTANCE;
            case 7: refresher.launch("image/*"); return Unit.INSTANCE;
        default: refresher.launch("image/*"); return Unit.INSTANCE; }
    }
}
