/*
 * Checks form fields held in MutableState objects. When they pass, it hands a submit lambda to
 * Y1.w_2.r with the stored scope; otherwise it shows a short Toast and returns. Kind 0 checks
 * game, task and price before calling SubmitFormKt.submitForm. Kind 1 also requires confirmState
 * before calling CreateOrderCoroutineKt.CreateOrderCoroutine. Any other kind reads a real name and
 * an 18-character ID number for RealNameVerifierKt.RealNameVerifier. Each check reads the states
 * at click time, and the lambda captures the parsed price and the state objects themselves.
 */
package app.order;

import android.content.Context;
import android.widget.Toast;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

// 表单提交前校验，通过后启动提交协程
public final class SubmitValidationAction implements Function0 {
    public final int kind;
    public final Context context;
    public final CoroutineScope scope;
    public final MutableState priceState;
    public final MutableState gameState;
    public final MutableState taskState;
    public final MutableState confirmState;
    public final MutableState nameState;
    public final MutableState contactState;
    public final MutableState extraState;

    public SubmitValidationAction(Context context, CoroutineScope scope, MutableState priceState, MutableState gameState, MutableState taskState, MutableState confirmState, MutableState nameState, MutableState contactState, MutableState extraState, int kind) {
        this.kind = kind;
        this.context = context;
        this.scope = scope;
        this.priceState = priceState;
        this.gameState = gameState;
        this.taskState = taskState;
        this.confirmState = confirmState;
        this.nameState = nameState;
        this.contactState = contactState;
        this.extraState = extraState;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
        MutableState priceState = this.priceState;
        // Text that does not parse as a double, such as "" or "12a", becomes 0.0 and so fails the
        // price test below.
        Double parsedPrice = StringsKt.toDoubleOrNull((String) priceState.getValue());
        double doubleValue = parsedPrice != null ? parsedPrice.doubleValue() : 0.0d;
        MutableState gameState = this.gameState;
        boolean gameBlank = X1.h_2.h0((String) gameState.getValue());
        Context context = this.context;
        // The game and task tests come first: with both empty and a price of "0", the user sees
        // the game-and-task Toast, not the price one.
        if (!gameBlank) {
            MutableState taskState = this.taskState;
            if (!X1.h_2.h0((String) taskState.getValue())) {
                // Zero and negative prices stop here; "0.01" passes, while "0" and "-5" show the
                // price Toast.
                if (doubleValue <= 0.0d) {
                    Toast.makeText(context, "请填写有效报价", Toast.LENGTH_SHORT).show();
                    return Unit.INSTANCE;
                }
                MutableState confirmState = this.confirmState;
                MutableState nameState = this.nameState;
                MutableState contactState = this.contactState;
                MutableState extraState = this.extraState;
                // submitForm takes confirmState before gameState. Keep this argument
                // order in step with its constructor.
                Function2 action = (s, c) -> SubmitFormKt.submitForm(doubleValue, context, confirmState, gameState, taskState, nameState, priceState, contactState, extraState, (Continuation) c);
                Y1.w_2.r(this.scope, null, 0, action, 3);
                return Unit.INSTANCE;
            }
        }
        Toast.makeText(context, "游戏和任务类型都要填", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE; }
            case 1: {
        MutableState priceState2 = this.priceState;
        Double parsedPrice2 = StringsKt.toDoubleOrNull((String) priceState2.getValue());
        double doubleValue2 = parsedPrice2 != null ? parsedPrice2.doubleValue() : 0.0d;
        MutableState gameState2 = this.gameState;
        boolean gameBlank2 = X1.h_2.h0((String) gameState2.getValue());
        Context context2 = this.context;
        if (!gameBlank2) {
            MutableState taskState2 = this.taskState;
            // Kind 1 folds the task and price tests into one condition. A missing game, a missing
            // task or a price of 0 or less all end at the single Toast below.
            if (!X1.h_2.h0((String) taskState2.getValue()) && !(doubleValue2 <= 0.0d)) {
                MutableState confirmState2 = this.confirmState;
                // The confirmation text is tested only after game, task and price pass; failing it
                // shows the password-prompt Toast.
                if (!X1.h_2.h0((String) confirmState2.getValue())) {
                    MutableState nameState2 = this.nameState;
                    MutableState contactState2 = this.contactState;
                    MutableState extraState2 = this.extraState;
                    // CreateOrderCoroutine takes nameState second, a different order from
                    // submitForm.
                    Function2 action2 = (s, c) -> CreateOrderCoroutineKt.CreateOrderCoroutine(doubleValue2, context2, nameState2, gameState2, taskState2, confirmState2, priceState2, contactState2, extraState2, (Continuation) c);
                    Y1.w_2.r(this.scope, null, 0, action2, 3);
                    return Unit.INSTANCE;
                }
                Toast.makeText(context2, "请输入登录密码确认改价", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
        }
        Toast.makeText(context2, "游戏、任务、价格都要填", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE; }
        // Here priceState supplies the real name and gameState the ID number. Both go through
        // X1.h_2.w0 and toString before testing.
        default: String realName = X1.h_2.w0((String) this.priceState.getValue()).toString();
        String idNumber = X1.h_2.w0((String) this.gameState.getValue()).toString();
        boolean nameBlank = X1.h_2.h0(realName);
        Context context3 = this.context;
        // The ID must be exactly 18 characters: an 18-character value passes, while 17 or 19
        // characters show the Toast below.
        if (!nameBlank && idNumber.length() == 18) {
            MutableState taskState3 = this.taskState;
            MutableState confirmState3 = this.confirmState;
            MutableState nameState3 = this.nameState;
            MutableState extraState3 = this.extraState;
            CoroutineScope scope = this.scope;
            MutableState contactState3 = this.contactState;
            // The lambda receives the scope itself alongside the two strings, which are fixed as
            // they were at this click.
            Y1.w_2.r(scope, null, 0, (Function2) (s, c) -> RealNameVerifierKt.RealNameVerifier(context3, scope, realName, idNumber, taskState3, confirmState3, nameState3, contactState3, extraState3, (Continuation) c), 3);
            return Unit.INSTANCE;
        }
        Toast.makeText(context3, "先在下方填真实姓名和身份证号", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE; }
    }
}
