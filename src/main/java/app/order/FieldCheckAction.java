package app.order;

import android.content.Context;
import app.api.Order;
import app.submit.SubmitHelper;

public final class FieldCheckAction implements P1.a_2 {
    public final int branch;
    public final Y1.v_2 scope;
    public final M.g0_2 dataState;
    public final Context context;
    public final Order order;
    public final M.g0_2 linkState;

    public FieldCheckAction(int branch, M.g0_2 dataState, M.g0_2 linkState, Y1.v_2 scope, Context context, Order order) {
        this.branch = branch;
        this.scope = scope;
        this.dataState = dataState;
        this.context = context;
        this.order = order;
        this.linkState = linkState;
    }

    @Override
    public final Object invoke() {
        // Both branches run the same X1.h_2.h0 check on dataState and only show a toast when it is
        // true. A task launches only when the check is false.
        switch(this.branch) {
            case 0:
                if (X1.h_2.h0((String) this.dataState.getValue())) {
                    SubmitHelper.showToast(this.context, "先填录屏链接");
                } else {
                    // Both tasks take linkState before dataState, the opposite of the
                    // constructor's parameter order.
                    Y1.w_2.r(this.scope, null, 0, new SubmitRecordTask(this.order, this.linkState, this.dataState, this.context, null), 3);
                }

                return C1.o_2.a;
            default:
                if (X1.h_2.h0((String) this.dataState.getValue())) {
                    SubmitHelper.showToast(this.context, "先写今天做了什么");
                } else {
                    Y1.w_2.r(this.scope, null, 0, new LinkSaveTask(this.order, this.linkState, this.dataState, this.context, null), 3);
                }

                return C1.o_2.a;
        }
    }
}
