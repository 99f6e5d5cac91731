/*
 * Starts a report submission from Compose state. If X1.h_2.h0 returns true for the text in
 * nameState, it writes a prompt into reasonState. Otherwise it hands Y1.w_2.r the captured scope
 * and a lambda that runs submitReport with all seven states.
 */
package app.order;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReportSubmitAction implements Function0 {
    public final MutableState idState;
    public final MutableState reasonState;
    public final CoroutineScope scope;
    public final MutableState stateE;
    public final MutableState stateF;
    public final MutableState stateG;
    public final MutableState stateH;
    public final MutableState nameState;

    public ReportSubmitAction(CoroutineScope scope, MutableState nameState, MutableState reasonState, MutableState idState, MutableState stateE, MutableState stateF, MutableState stateG, MutableState stateH) {
        this.scope = scope;
        this.nameState = nameState;
        this.reasonState = reasonState;
        this.idState = idState;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
        this.stateH = stateH;
    }

    @Override
    public final Object invoke() {
        MutableState nameState = this.nameState;
        if (X1.h_2.h0((String) nameState.getValue())) {
            // The prompt asks for the ID of the reported party, and submitReport is handed this
            // same reasonState, so the prompt and the submission share one state.
            this.reasonState.setValue("请填写被举报对象的 ID");
        } else {
            MutableState idState = this.idState;
            MutableState stateF = this.stateF;
            MutableState stateH = this.stateH;
            MutableState stateE = this.stateE;
            MutableState stateG = this.stateG;
            // The states themselves are handed over, not their values, and nothing else is checked
            // before this call.
            Y1.w_2.r(this.scope, null, 0, (Function2) (s, c) -> ReportSubmitCoroutineKt.submitReport(idState, nameState, stateE, stateF, stateG, stateH, this.reasonState, (Continuation) c), 3);
        }
        return Unit.INSTANCE;
    }
}
