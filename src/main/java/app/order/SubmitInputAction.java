/*
 * Send handler with two modes fixed by the constructor used. Branch 0 clears the input, sets
 * isSending and passes X1.h_2.w0 of the typed message to ChatHistoryLoadJob. Branch 1 hands the
 * page id, both states, the scope and a snackbar host to PaymentQueryKt.paymentQuery. Both give
 * their work to Y1.w_2.r with the stored scope.
 */
package app.order;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SubmitInputAction implements Function0 {
    public final int branch;
    public final CoroutineScope scope;
    public final int pageId;
    public final MutableState messageText;
    public final MutableState isSending;
    // holds the snackbar host (branch 1) or the history state (branch 0)
    public final Object context;

    /**
     * Branch 1 needs context to be an SnackbarHostState, and it hands the live messageText and isSending
     * states to the coroutine.
     */
    public SubmitInputAction(CoroutineScope scope, int pageId, MutableState messageText, MutableState isSending, SnackbarHostState context) {
        this.branch = 1;
        this.scope = scope;
        this.pageId = pageId;
        this.messageText = messageText;
        this.isSending = isSending;
        this.context = context;
    }

    /**
     * pageId comes fourth here, unlike in the other constructor. selectedServer is kept in context
     * and later cast back to MutableState for ChatHistoryLoadJob.
     */
    public SubmitInputAction(CoroutineScope scope, MutableState messageText, MutableState isSending, int pageId, MutableState selectedServer) {
        this.branch = 0;
        this.scope = scope;
        this.messageText = messageText;
        this.isSending = isSending;
        this.pageId = pageId;
        this.context = selectedServer;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                // The text is read before messageText is cleared on the next line. Reversing the
                // two would pass the cleared text instead of what the user typed.
                String value = X1.h_2.w0((String) this.messageText.getValue()).toString();
                this.messageText.setValue("");
                // isSending is set to true before the job is handed over, and that same state
                // object is given to the job.
                this.isSending.setValue(true);
                Y1.w_2.r(this.scope, null, 0, new ChatHistoryLoadJob(this.pageId, value, this.isSending, (MutableState) this.context), 3);
                return Unit.INSTANCE;
            default:
                // Nothing is read or cleared here. paymentQuery receives the MutableState objects
                // themselves rather than their current values, and context is cast to
                // SnackbarHostState.
                Y1.w_2.r(
                        this.scope, null, 0, (Function2) (s, c) -> PaymentQueryKt.paymentQuery(
                                this.pageId, this.messageText, this.isSending, this.scope, (SnackbarHostState) this.context, (Continuation) c
                        ), 3
                );
                return Unit.INSTANCE;
        }
    }
}
