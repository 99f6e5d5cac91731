package app.order;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.activity.compose.ManagedActivityResultLauncher;

/**
 * Sets state to "start" for id 0 or "complete" for any other id, then launches the image picker (launcher.launch).
 */
public final class StatusAction implements Function0 {
    public final int $r8$classId;
    public final ManagedActivityResultLauncher launcher;
    public final MutableState state;

    public StatusAction(ManagedActivityResultLauncher launcher, MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.launcher = launcher;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // The state is written before launcher.launch runs, so that call already sees the
                // new value.
                this.state.setValue("start");
                this.launcher.launch("image/*");
                return Unit.INSTANCE;
            default:
                this.state.setValue("complete");
                this.launcher.launch("image/*");
                return Unit.INSTANCE;
        }
    }
}
