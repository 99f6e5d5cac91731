/*
 * Receives one value from a callback and starts work for it. Id 0 expects a Double amount and
 * passes it, with the id, PayInfo, snackbar host, scope and holders, to
 * BalanceDeductTaskKt.BalanceDeductTask through Y1.w_2.r. Id 1 expects a Uri that may be null.
 * Only when it is non-null does it run a ScreenshotUploadCoroutine with the same id, the Context
 * and the holders.
 */
package app.order;

import android.content.Context;
import android.net.Uri;
import androidx.compose.runtime.MutableState;
import app.api.PayInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.SnackbarHostState;

public final class UriPickerCallback implements Function1 {
    public final int $r8$classId;
    public final CoroutineScope scope;
    /**
     * An integer passed unchanged to whichever task runs.
     */
    public final int id;
    public final MutableState busy;
    /**
     * Holds a PayInfo for id 0 and a Context for id 1, cast back by branch.
     */
    public final Object source;
    public final MutableState screenshotUris;
    public final MutableState uploading;
    /**
     * Holds a SnackbarHostState for id 0 and a MutableState for id 1.
     */
    public final Object holder;

    public UriPickerCallback(CoroutineScope scope, int i, PayInfo payInfo, MutableState mutableState, SnackbarHostState hostState, MutableState mutableState2, MutableState mutableState3) {
        this.$r8$classId = 0;
        this.scope = scope;
        this.id = i;
        this.source = payInfo;
        this.busy = mutableState;
        this.holder = hostState;
        this.screenshotUris = mutableState2;
        this.uploading = mutableState3;
    }

    public UriPickerCallback(CoroutineScope coroutineScope, MutableState mutableState, int i, Context context, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.$r8$classId = 1;
        this.scope = coroutineScope;
        this.id = i;
        this.busy = mutableState;
        this.source = context;
        this.screenshotUris = mutableState2;
        this.uploading = mutableState3;
        this.holder = mutableState4;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // A null argument throws NullPointerException on unboxing, and a non-Double
                // argument throws ClassCastException, before anything is started.
                double doubleValue = ((Double) obj).doubleValue();
                // The scope is passed both to Y1.w_2.r and into the task
                // itself.
                Y1.w_2.r(this.scope, null, 0, (Function2) (s, c) -> BalanceDeductTaskKt.BalanceDeductTask(this.id, doubleValue, (PayInfo) this.source, this.busy, this.scope, (SnackbarHostState) this.holder, this.screenshotUris, this.uploading, (Continuation) c), 3);
                return Unit.INSTANCE;
            default:
                Uri uri = (Uri) obj;
                // A null Uri starts nothing, and invoke just returns Unit.INSTANCE.
                if (uri != null) {
                    Y1.w_2.r(this.scope, null, 0, (Function2) (s, c) -> new ScreenshotUploadCoroutine(this.id, this.busy, (Context) this.source, uri, this.screenshotUris, this.uploading, (MutableState) this.holder).run((Continuation) c), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
