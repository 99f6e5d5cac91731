package app.order;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.activity.compose.ManagedActivityResultLauncher;

/**
 * Sets state to "start" for id 0 or "complete" for any other id, then calls controller.Y().
 */
public final class StatusAction implements Function0 {
    public final int $r8$classId;
    public final ManagedActivityResultLauncher controller;
    public final MutableState state;

    public StatusAction(ManagedActivityResultLauncher controller, MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.controller = controller;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // The state is written before controller.Y() runs, so that call already sees the
                // new value.
                this.state.setValue("start");
                this.controller.launch("image/*");
                return Unit.INSTANCE;
            default:
                this.state.setValue("complete");
                this.controller.launch("image/*");
                return Unit.INSTANCE;
        }
    }
}
