package app.order;

public final class SubmitInputAction implements P1.a_2 {
    public final int branch;
    public final d2.d_2 scope;
    public final int pageId;
    public final M.g0_2 messageText;
    public final M.g0_2 isSending;
    // holds the snackbar host (branch 1) or the history state (branch 0)
    public final Object context;

    /**
     * Branch 1 needs context to be an I.E0_2, and it hands the live messageText and isSending
     * states to the coroutine.
     */
    public SubmitInputAction(d2.d_2 scope, int pageId, M.g0_2 messageText, M.g0_2 isSending, I.E0_2 context) {
        this.branch = 1;
        this.scope = scope;
        this.pageId = pageId;
        this.messageText = messageText;
        this.isSending = isSending;
        this.context = context;
    }

    public SubmitInputAction(d2.d_2 scope, M.g0_2 messageText, M.g0_2 isSending, int pageId, M.g0_2 selectedServer) {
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
                // The text is read before the next line clears the field, so the job still gets
                // what was typed.
                String value = X1.h_2.w0((String) this.messageText.getValue()).toString();
                this.messageText.setValue("");
                // isSending is set before launch and goes to the job along with the history state
                // cast from context.
                this.isSending.setValue(true);
                Y1.w_2.r(this.scope, null, 0, new ChatHistoryLoadJob(this.pageId, value, this.isSending, (M.g0_2) this.context, null), 3);
                return C1.o_2.a;
            default:
                Y1.w_2.r(
                        this.scope, null, 0, new PaymentQueryCoroutine(
                                this.pageId, this.messageText, this.isSending, this.scope, (I.E0_2) this.context, null
                        ), 3
                );
                return C1.o_2.a;
        }
    }
}
