/*
 * Click handler for two order forms. It first tests the text in dataState with X1.h_2.h0, showing
 * a toast and stopping when that test is true, and otherwise hands the scope and a job to
 * Y1.w_2.r. Branch 0 submits a recording link through SubmitRecordTask, and any other branch saves
 * a daily report through SaveDailyReportKt.
 */
package app.order;

import android.content.Context;
import app.api.Order;
import app.ui.SubmitHelper;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class FieldCheckAction implements Function0 {
    public final int branch;
    public final CoroutineScope scope;
    public final MutableState dataState;
    public final Context context;
    public final Order order;
    public final MutableState linkState;

    public FieldCheckAction(int branch, MutableState dataState, MutableState linkState, CoroutineScope scope, Context context, Order order) {
        this.branch = branch;
        this.scope = scope;
        this.dataState = dataState;
        this.context = context;
        this.order = order;
        this.linkState = linkState;
    }

    @Override
    public final Object invoke() {
        switch(this.branch) {
            case 0:
                // The toast asks the user to fill in the screen-recording link first, and no job
                // is handed over in that case.
                if (X1.h_2.h0((String) this.dataState.getValue())) {
                    SubmitHelper.showToast(this.context, "先填录屏链接");
                } else {
                    // The job captures order, both states and context. The lambda ignores its
                    // first parameter and casts the second to Continuation for
                    // SubmitRecordTask.invoke.
                    Y1.w_2.r(this.scope, null, 0, (Function2) (s, c) -> new SubmitRecordTask(this.order, this.linkState, this.dataState, this.context).invoke((Continuation) c), 3);
                }

                return Unit.INSTANCE;
            default:
                if (X1.h_2.h0((String) this.dataState.getValue())) {
                    // This toast asks the user to first write what was done today.
                    SubmitHelper.showToast(this.context, "先写今天做了什么");
                } else {
                    // Same shape as branch 0, but the work is saveDailyReport, given linkState
                    // before dataState.
                    Y1.w_2.r(this.scope, null, 0, (Function2) (s, c) -> SaveDailyReportKt.saveDailyReport(this.order, this.linkState, this.dataState, this.context, (Continuation) c), 3);
                }

                return Unit.INSTANCE;
        }
    }
}
